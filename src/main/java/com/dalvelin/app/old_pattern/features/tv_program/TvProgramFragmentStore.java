package com.dalvelin.app.old_pattern.features.tv_program;

import androidx.lifecycle.i0;
import androidx.lifecycle.j0;

import i.d0.d.i_2;
import i.d0.d.j_2;

/**
 * Resolves the store lazily; the owner must implement j0 or the cast fails.
 */
public final class TvProgramFragmentStore extends j_2<i0> implements i.d0.c.a<i0> {
    final i.d0.c.a ownerProducer;

    public TvProgramFragmentStore(i.d0.c.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final i0 b() {
        i0 viewModelStore = ((j0) this.ownerProducer.b()).getViewModelStore();
        i_2.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
