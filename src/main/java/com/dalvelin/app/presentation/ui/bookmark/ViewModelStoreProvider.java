/*
 * A function that asks its provider for an owner and returns that owner's ViewModelStore, fetching
 * it anew on each call. The provider must return a ViewModelStoreOwner, or the cast throws.
 */
package com.dalvelin.app.presentation.ui.bookmark;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Function0 provider;

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
    }

    public ViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
