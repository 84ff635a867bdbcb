/*
 * Injection entry point: InjectableChannelsFragment casts its component to this and passes itself
 * in.
 */
package com.dalvelin.app.old_pattern.features.channels;

public interface ChannelsFragmentInjector {

    void injectFragment(ChannelsFragment fragment);
}
