/*
 * Builds a copy of a channel set that leaves out the channels with a given id.
 */
package com.dalvelin.app.favourites.ext;

import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelSetFilterKt {
    /**
     * The input set is not modified. The new HashSet keeps every item whose getId differs from
     * channelId. An id that is absent yields an equal copy, and several items sharing the id are
     * all left out.
     */
    public static final HashSet<ChannelItem> getSetWithRemoveWithChannelId(HashSet<ChannelItem> $this$getSetWithRemoveWithChannelId, int channelId) {
        Intrinsics.checkNotNullParameter($this$getSetWithRemoveWithChannelId, "$this$getSetWithRemoveWithChannelId");
        HashSet<ChannelItem> result = new HashSet<>();
        for (ChannelItem item : $this$getSetWithRemoveWithChannelId) {
            if (item.getId() != channelId) {
                result.add(item);
            }
        }
        return result;
    }
}
