package com.dalvelin.app.old_pattern.features.channel;

import androidx.lifecycle.a0;

import com.dalvelin.app.channel.usecase.GetChannelTvProgramUseCase;
import com.dalvelin.app.channel.SignedTranslationUseCase;

/**
 * Creates {@link ChannelViewModel} from the provided use cases.
 */
public final class ChannelViewModel_Factory implements d.n.a.b<ChannelViewModel> {
    /**
     * Providers are kept rather than instances, so each view model gets whatever the providers
     * return when a() runs.
     */
    private final h.a.a<GetChannelTvProgramUseCase> repository;
    private final h.a.a<SignedTranslationUseCase> cache;

    /**
     * Package-private; built through ChannelViewModelFactory_Factory.newInstance.
     */
    ChannelViewModel_Factory(
            h.a.a<GetChannelTvProgramUseCase> repository,
            h.a.a<SignedTranslationUseCase> cache) {
        this.repository = repository;
        this.cache = cache;
    }

    @Override
    public ChannelViewModel a(a0 handle) {
        return new ChannelViewModel(
                repository.get(),
                cache.get());
    }
}
