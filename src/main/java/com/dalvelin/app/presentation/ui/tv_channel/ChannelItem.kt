package com.dalvelin.app.presentation.ui.tv_channel

/**
 * The channel of this version's screens is the features/ ChannelItem.
 */
typealias ChannelItem = com.dalvelin.app.features.channels.ChannelItem
