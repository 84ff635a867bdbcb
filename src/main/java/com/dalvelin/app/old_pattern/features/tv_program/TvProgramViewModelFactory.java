/*
 * Builds TvProgramViewModel for Hilt's assisted view model factory. Each create takes a
 * GetChannelsUseCase from the provider, and the SavedStateHandle is not passed on.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import androidx.lifecycle.SavedStateHandle;

import com.dalvelin.app.channel.usecase.GetChannelsUseCase;

public final class TvProgramViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<TvProgramViewModel> {
    private final javax.inject.Provider<GetChannelsUseCase> provider;

    TvProgramViewModelFactory(javax.inject.Provider<GetChannelsUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public TvProgramViewModel create(SavedStateHandle handle) {
        return new TvProgramViewModel(this.provider.get());
    }
}
