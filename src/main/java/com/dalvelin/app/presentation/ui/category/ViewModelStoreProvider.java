package com.dalvelin.app.presentation.ui.category;

import androidx.lifecycle.f0;
import androidx.lifecycle.g0;

import k.x.d.g_2;
import k.x.d.h_2;

/**
 * Resolves the owner lazily and returns its view-model store; the owner must implement g0, or the
 * cast fails.
 */
public final class ViewModelStoreProvider extends h_2<f0> implements k.x.c.a<f0> {
   final k.x.c.a ownerProducer;

   public ViewModelStoreProvider(k.x.c.a ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final f0 b() {
      f0 viewModelStore = ((g0)this.ownerProducer.b()).getViewModelStore();
      g_2.b(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }
}
