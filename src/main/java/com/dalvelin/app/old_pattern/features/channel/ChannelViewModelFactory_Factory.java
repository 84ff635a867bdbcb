package com.dalvelin.app.old_pattern.features.channel;

import com.dalvelin.app.channel.usecase.GetChannelTvProgramUseCase;
import com.dalvelin.app.channel.SignedTranslationUseCase;

/**
 * Provides {@link ChannelViewModel_Factory} instances.
 */
public final class ChannelViewModelFactory_Factory implements h.a.a<ChannelViewModel_Factory> {
    private final h.a.a<GetChannelTvProgramUseCase> repositoryProvider;

    private final h.a.a<SignedTranslationUseCase> cacheProvider;

    public ChannelViewModelFactory_Factory(h.a.a<GetChannelTvProgramUseCase> repositoryProvider,
                                           h.a.a<SignedTranslationUseCase> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ChannelViewModel_Factory get() {
        // Each get() returns a new factory; the providers pass through unresolved, so the use
        // cases are fetched only when a view model is created.
        return newInstance(repositoryProvider, cacheProvider);
    }

    /**
     * Static, so the same wiring is available without a provider instance.
     */
    public static ChannelViewModel_Factory newInstance(
            h.a.a<GetChannelTvProgramUseCase> repositoryProvider,
            h.a.a<SignedTranslationUseCase> cacheProvider) {
        return new ChannelViewModel_Factory(repositoryProvider, cacheProvider);
    }
}
