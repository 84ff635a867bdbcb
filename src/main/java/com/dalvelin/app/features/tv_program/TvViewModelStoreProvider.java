package com.dalvelin.app.features.tv_program;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import k.x.d.h_2;

/**
 * Resolves the store lazily from whatever owner the producer returns; the owner must implement
 * ViewModelStoreOwner.
 */
public final class TvViewModelStoreProvider extends h_2<ViewModelStore> implements k.x.c.a<ViewModelStore> {
   final k.x.c.a ownerProducer;

   public TvViewModelStoreProvider(k.x.c.a ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore b() {
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.b()).getViewModelStore();
      return store;
   }
}
