package com.dalvelin.app.features.support;

import androidx.fragment.app.Fragment;

import k.x.d.h_2;

/**
 * Supplies this fragment as the view model store owner.
 */
public final class SupportFragmentProvider extends h_2<Fragment> implements k.x.c.a<Fragment> {
   final Fragment fragment;

   public SupportFragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment b() {
      return this.fragment;
   }
}
