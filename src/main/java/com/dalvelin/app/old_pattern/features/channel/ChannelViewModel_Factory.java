package com.dalvelin.app.old_pattern.features.channel;

import androidx.lifecycle.SavedStateHandle;

import com.dalvelin.app.channel.usecase.GetChannelTvProgramUseCase;
import com.dalvelin.app.channel.SignedTranslationUseCase;

/**
 * Creates {@link ChannelViewModel} from the provided use cases.
 */
public final class ChannelViewModel_Factory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<ChannelViewModel> {
    /**
     * Providers are kept rather than instances, so each view model gets whatever the providers
     * return when create runs.
     */
    private final javax.inject.Provider<GetChannelTvProgramUseCase> repository;
    private final javax.inject.Provider<SignedTranslationUseCase> cache;

    /**
     * Package-private; built through ChannelViewModelFactory_Factory.newInstance.
     */
    ChannelViewModel_Factory(
            javax.inject.Provider<GetChannelTvProgramUseCase> repository,
            javax.inject.Provider<SignedTranslationUseCase> cache) {
        this.repository = repository;
        this.cache = cache;
    }

    @Override
    public ChannelViewModel create(SavedStateHandle handle) {
        return new ChannelViewModel(
                repository.get(),
                cache.get());
    }
}
