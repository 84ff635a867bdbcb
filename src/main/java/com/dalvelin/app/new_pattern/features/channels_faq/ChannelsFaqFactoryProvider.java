package com.dalvelin.app.new_pattern.features.channels_faq;

/**
 * Each call yields a new factory; no instance is shared.
 */
public final class ChannelsFaqFactoryProvider implements h.a.a {
    public static ViewModelFactory createFactory() {
        return new ViewModelFactory();
    }
}
