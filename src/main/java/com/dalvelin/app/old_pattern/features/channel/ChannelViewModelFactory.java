/*
 * Adapts ChannelViewModel_Factory to ViewModelAssistedFactory, so a request carrying a
 * SavedStateHandle is served by the wrapped factory.
 */
package com.dalvelin.app.old_pattern.features.channel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

/**
 * The component's name for {@link ChannelViewModel_Factory}, which creates the view models.
 */
public final class ChannelViewModelFactory implements ViewModelAssistedFactory<ChannelViewModel> {
    private final ChannelViewModel_Factory factory;

    /**
     * Package-private, so callers outside the package build it through
     * ChannelViewModelFactoryProvider.
     */
    ChannelViewModelFactory(ChannelViewModel_Factory factory) {
        this.factory = factory;
    }

    @Override
    public ChannelViewModel create(SavedStateHandle handle) {
        return factory.create(handle);
    }
}
