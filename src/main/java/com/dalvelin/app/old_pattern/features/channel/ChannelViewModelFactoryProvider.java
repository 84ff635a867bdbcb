/*
 * Builds a ChannelViewModelFactory from providers of the program and signed-translation use cases
 * by wrapping the result of ChannelViewModelFactory_Factory.newInstance.
 */
package com.dalvelin.app.old_pattern.features.channel;

import com.dalvelin.app.channel.SignedTranslationUseCase;
import com.dalvelin.app.channel.usecase.GetChannelTvProgramUseCase;

import javax.inject.Provider;

/**
 * The component's name for {@link ChannelViewModelFactory_Factory#newInstance}.
 */
public final class ChannelViewModelFactoryProvider {
    /**
     * The private constructor means the class is never instantiated; only its static method is
     * called.
     */
    private ChannelViewModelFactoryProvider() {
    }

    public static ChannelViewModelFactory createFactory(Provider<GetChannelTvProgramUseCase> programProvider,
            Provider<SignedTranslationUseCase> signedTranslationProvider) {
        return new ChannelViewModelFactory(ChannelViewModelFactory_Factory.newInstance(programProvider, signedTranslationProvider));
    }
}
