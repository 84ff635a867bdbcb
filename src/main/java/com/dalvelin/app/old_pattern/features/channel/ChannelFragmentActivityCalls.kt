package com.dalvelin.app.old_pattern.features.channel

import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.dalvelin.app.old_pattern.features.main.MainActivity
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader

// The channel screen's calls that MainActivity serves: the ads loader and the picture-in-picture
// player (MainActivity keeps it in pipPlayerState: hasPipPlayer, showPipPlayer, closePipPlayer).
// Outside MainActivity there is no loader and no picture-in-picture.

/** The ads loader of MainActivity, which builds it from the VAST URL of the API. */
internal fun ChannelFragment.createAdsLoader(): ImaAdsLoader? = (activity as? MainActivity)?.getAdsLoader()

/**
 * False when detached or hosted outside MainActivity.
 */
internal fun ChannelFragment.isPipActive(): Boolean = (activity as? MainActivity)?.hasPipPlayer() ?: false

/**
 * Does nothing when detached or hosted elsewhere. The same holds for closePip.
 */
internal fun ChannelFragment.startPicture(streamUrl: String, channel: ChannelItem) {
    (activity as? MainActivity)?.showPipPlayer(streamUrl, channel)
}

internal fun ChannelFragment.closePip() {
    (activity as? MainActivity)?.closePipPlayer()
}
