/*
 * Wraps a fragment as a zero-argument Kotlin function that returns it, so the fragment can act as
 * the owner producer for view model lookup.
 */
package com.dalvelin.app.features.support;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SupportFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public SupportFragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
