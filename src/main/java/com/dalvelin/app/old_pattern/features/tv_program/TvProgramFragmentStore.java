/*
 * Turns the owner supplier into a ViewModelStore supplier for TvProgramFragment's lazy view model,
 * so the store is looked up only when the view model is first read. The store is checked non-null
 * before it is returned, so a null store fails here, not inside the view model provider.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the store lazily; the owner must implement ViewModelStoreOwner or the cast fails.
 */
public final class TvProgramFragmentStore extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
    final kotlin.jvm.functions.Function0 ownerProducer;

    public TvProgramFragmentStore(kotlin.jvm.functions.Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
