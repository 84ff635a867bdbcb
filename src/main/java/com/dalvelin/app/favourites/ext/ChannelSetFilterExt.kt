package com.dalvelin.app.favourites.ext

import com.dalvelin.app.old_pattern.features.channels.ChannelItem

/**
 * A new set of these channels without the one whose id is [channelId].
 */
fun HashSet<ChannelItem>.withoutChannelId(channelId: Int): HashSet<ChannelItem> =
    ChannelSetFilterKt.getSetWithRemoveWithChannelId(this, channelId)
