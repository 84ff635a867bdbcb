/*
 * Supplies ChannelViewModel_Factory objects on request and hands them the two providers rather
 * than resolved instances. The use cases are therefore fetched only when a view model is created,
 * and every get() call builds a new factory.
 */
package com.dalvelin.app.old_pattern.features.channel;

import com.dalvelin.app.channel.usecase.GetChannelTvProgramUseCase;
import com.dalvelin.app.channel.SignedTranslationUseCase;

/**
 * Provides {@link ChannelViewModel_Factory} instances.
 */
public final class ChannelViewModelFactory_Factory implements javax.inject.Provider<ChannelViewModel_Factory> {
    /**
     * Holds the program use case given as the first constructor argument, whatever its name
     * suggests.
     */
    private final javax.inject.Provider<GetChannelTvProgramUseCase> repositoryProvider;

    private final javax.inject.Provider<SignedTranslationUseCase> cacheProvider;

    public ChannelViewModelFactory_Factory(javax.inject.Provider<GetChannelTvProgramUseCase> repositoryProvider,
                                           javax.inject.Provider<SignedTranslationUseCase> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ChannelViewModel_Factory get() {
        // newInstance is static, so code that already has the providers can build a factory
        // without creating this class.
        return newInstance(repositoryProvider, cacheProvider);
    }

    public static ChannelViewModel_Factory newInstance(
            javax.inject.Provider<GetChannelTvProgramUseCase> repositoryProvider,
            javax.inject.Provider<SignedTranslationUseCase> cacheProvider) {
        return new ChannelViewModel_Factory(repositoryProvider, cacheProvider);
    }
}
