/*
 * Base type for events of the FAQ screen. Its private constructor lets only nested classes extend
 * it.
 */
package com.dalvelin.app.new_pattern.features.channels_faq;

import com.dalvelin.app.base.MvvmEvent;

public abstract class ChannelsFaqEvent implements MvvmEvent {
    private ChannelsFaqEvent() {
    }
}
