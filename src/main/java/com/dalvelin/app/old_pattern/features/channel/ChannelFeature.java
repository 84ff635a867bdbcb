package com.dalvelin.app.old_pattern.features.channel;

/**
 * Injects the dependencies of {@link ChannelFragment}.
 */
public interface ChannelFeature {
    /**
     * Called from ChannelBaseFragment.injectFragment once the fragment's context wrapper exists.
     */
    void inject(com.dalvelin.app.old_pattern.features.channel.ChannelFragment channelFragment);
}
