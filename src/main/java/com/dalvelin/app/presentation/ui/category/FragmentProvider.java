package com.dalvelin.app.presentation.ui.category;

import androidx.fragment.app.Fragment;

import k.x.d.h_2;

/**
 * Supplies the given fragment as the owner whose view-model store is used.
 */
public final class FragmentProvider extends h_2<Fragment> implements k.x.c.a<Fragment> {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment b() {
      return this.fragment;
   }
}
