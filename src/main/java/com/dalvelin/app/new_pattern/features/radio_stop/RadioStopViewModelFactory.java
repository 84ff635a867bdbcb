/*
 * Lets Hilt's assisted view model creation build a RadioStopViewModel from the per-instance
 * SavedStateHandle plus a SleepTimer fetched from the provider on each create call.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class RadioStopViewModelFactory implements ViewModelAssistedFactory<RadioStopViewModel> {
    private final Provider<SleepTimer> viewModelProvider;

    @Override
    public RadioStopViewModel create(SavedStateHandle savedStateHandle) {
        return new RadioStopViewModel(savedStateHandle, this.viewModelProvider.get());
    }

    RadioStopViewModelFactory(Provider<SleepTimer> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }
}
