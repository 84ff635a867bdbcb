/*
 * Declares the injection hook that SupportHiltBase.inject calls with this fragment.
 */
package com.dalvelin.app.old_pattern.features.support;

public interface SupportFragmentInjector {
    void injectFragment(SupportFragment supportFragment);
}
