package com.dalvelin.app.presentation.ui.tv_channel

/**
 * The channel of this version's screens is the features/ ChannelItem.
 */
typealias ChannelItem = com.dalvelin.app.features.channels.ChannelItem

/**
 * The view model of TvChannelFragment is the features/ TvChannelViewModel (names joined in
 * TvChannelJoins.kt).
 */
typealias TvChannelViewModel = com.dalvelin.app.features.channels.TvChannelViewModel
