/*
 * Holds a channel list for observers. updateChannels takes a non-null list and posts it as a
 * SUCCESS resource through the MutableLiveResource that getChannels exposes.
 */
package com.dalvelin.app.old_pattern.features.bookmark;

import com.dalvelin.app.old_pattern.core.platform.DefaultViewModel;
import com.dalvelin.app.old_pattern.core.platform.resource.MutableLiveResource;
import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BookmarkViewModel extends DefaultViewModel {
    private final MutableLiveResource<List<ChannelItem>> channels = new MutableLiveResource<>();

    public final MutableLiveResource<List<ChannelItem>> getChannels() {
        return this.channels;
    }

    public final void updateChannels(List<ChannelItem> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Posting rather than setting lets callers run off the main thread.
        this.channels.postSuccess(data);
    }
}
