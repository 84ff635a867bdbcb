package com.dalvelin.app.old_pattern.features.tv_program;

import androidx.fragment.app.Fragment;

import i.d0.d.j_2;

/**
 * Supplies this fragment as the view model store owner.
 */
public final class TvProgramFragmentOwner extends j_2<Fragment> implements i.d0.c.a<Fragment> {
    final Fragment fragment;

    public TvProgramFragmentOwner(Fragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final Fragment b() {
        return this.fragment;
    }
}
