/*
 * Provider that returns a new TvProgramViewModelFactory on every get, each built on the same
 * GetChannelsUseCase provider. The static create builds one without a provider instance.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import com.dalvelin.app.channel.usecase.GetChannelsUseCase;

public final class TvProgramViewModelFactoryProvider implements javax.inject.Provider {
    private final javax.inject.Provider<GetChannelsUseCase> provider;

    public TvProgramViewModelFactoryProvider(javax.inject.Provider<GetChannelsUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public TvProgramViewModelFactory get() {
        return create(provider);
    }

    public static TvProgramViewModelFactory create(javax.inject.Provider<GetChannelsUseCase> provider) {
        return new TvProgramViewModelFactory(provider);
    }
}
