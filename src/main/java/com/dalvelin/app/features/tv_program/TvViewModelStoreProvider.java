/*
 * Supplies a ViewModelStore by calling the owner producer on each invocation and returning that
 * owner's store, so the owner is looked up lazily.
 */
package com.dalvelin.app.features.tv_program;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TvViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Function0 ownerProducer;

   public TvViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      // The producer's result must implement ViewModelStoreOwner, or this cast throws
      // ClassCastException.
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      return store;
   }
}
