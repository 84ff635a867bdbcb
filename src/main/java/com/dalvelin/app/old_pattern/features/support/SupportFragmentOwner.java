/*
 * Returns the fragment it was built with as a Kotlin Function0. SupportFragmentStore uses it to
 * fetch that fragment's ViewModelStore when the lazy view model is first read.
 */
package com.dalvelin.app.old_pattern.features.support;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class SupportFragmentOwner extends Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {
    final Fragment fragment;

    public SupportFragmentOwner(Fragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
