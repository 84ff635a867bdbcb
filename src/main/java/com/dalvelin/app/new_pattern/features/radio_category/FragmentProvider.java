/*
 * A Function0 that returns, on every call, the fragment it was built with; it serves as the owner
 * producer when the view model store is resolved.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
