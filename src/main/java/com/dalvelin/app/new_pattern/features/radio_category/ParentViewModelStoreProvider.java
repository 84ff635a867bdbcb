package com.dalvelin.app.new_pattern.features.radio_category;

import androidx.lifecycle.i0;
import androidx.lifecycle.j0;

/**
 * Looks up the owner on every call. The owner must be a j0, or the cast throws ClassCastException.
 */
public final class ParentViewModelStoreProvider extends i.d0.d.j_2<i0> implements i.d0.c.a<i0> {
    final i.d0.c.a ownerProvider;

    @Override
    public final i0 b() {
        i0 viewModelStore = ((j0) this.ownerProvider.b()).getViewModelStore();
        i.d0.d.i_2.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ParentViewModelStoreProvider(i.d0.c.a ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
