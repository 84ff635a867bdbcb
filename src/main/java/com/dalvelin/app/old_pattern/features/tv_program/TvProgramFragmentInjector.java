/*
 * Declares the injection hook that TvProgramHiltBase.inject calls with this fragment.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

public interface TvProgramFragmentInjector {
    void injectFragment(TvProgramFragment tvProgramFragment);
}
