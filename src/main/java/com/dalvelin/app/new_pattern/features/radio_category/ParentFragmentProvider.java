package com.dalvelin.app.new_pattern.features.radio_category;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment given at construction, the same instance on every call.
 */
public final class ParentFragmentProvider extends i.d0.d.j_2<Fragment> implements i.d0.c.a<Fragment> {
    final Fragment fragment;

    @Override
    public final Fragment b() {
        return fragment;
    }

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
