/*
 * Wraps one fragment as a zero-argument Kotlin function that returns it on every call, so
 * SupportFragment can pass itself where a producer function is expected.
 */
package com.dalvelin.app.presentation.ui.support;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
