/*
 * Injection provider that returns a new ViewModelFactory for the FAQ view model on every get call.
 */
package com.dalvelin.app.new_pattern.features.channels_faq;

import javax.inject.Provider;

public final class ChannelsFaqFactoryProvider implements Provider {
    @Override
    public ViewModelFactory get() {
        return createFactory();
    }

    public static ViewModelFactory createFactory() {
        return new ViewModelFactory();
    }
}
