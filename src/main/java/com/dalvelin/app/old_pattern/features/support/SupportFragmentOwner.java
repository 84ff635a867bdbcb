package com.dalvelin.app.old_pattern.features.support;

import androidx.fragment.app.Fragment;

import i.d0.d.j_2;

/**
 * Supplies this fragment as the owner whose view model store is used.
 */
public final class SupportFragmentOwner extends j_2<Fragment> implements i.d0.c.a<Fragment> {
    final Fragment fragment;

    public SupportFragmentOwner(Fragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final Fragment b() {
        return this.fragment;
    }
}
