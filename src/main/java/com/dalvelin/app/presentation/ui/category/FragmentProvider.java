/*
 * Returns the same fragment on every call; CategoryFragment wraps itself in one so its view model
 * lives in its own store.
 */
package com.dalvelin.app.presentation.ui.category;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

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
