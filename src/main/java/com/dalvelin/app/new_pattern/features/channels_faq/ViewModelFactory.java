/*
 * Assisted factory that builds a ChannelsFaqViewModel from the SavedStateHandle supplied when the
 * view model is created.
 */
package com.dalvelin.app.new_pattern.features.channels_faq;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class ViewModelFactory implements ViewModelAssistedFactory<ChannelsFaqViewModel> {
    /**
     * Package-private constructor; instances come from ChannelsFaqFactoryProvider.createFactory.
     */
    ViewModelFactory() {
    }

    @Override
    public ChannelsFaqViewModel create(SavedStateHandle savedStateHandle) {
        return new ChannelsFaqViewModel(savedStateHandle);
    }
}
