package com.dalvelin.app.old_pattern.features.tv_program;

import com.dalvelin.app.channel.usecase.GetChannelsUseCase;

public final class TvProgramViewModelFactoryProvider implements javax.inject.Provider {
    /**
     * Static entry point that wraps the provider in a factory.
     */
    public static TvProgramViewModelFactory create(javax.inject.Provider<GetChannelsUseCase> provider) {
        return new TvProgramViewModelFactory(provider);
    }
}
