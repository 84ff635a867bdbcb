package com.dalvelin.app.old_pattern.features.channel.view

import android.content.Context
import com.dalvelin.app.channel.usecase.GetBrightnessUseCase
import com.dalvelin.app.channel.usecase.GetChannelsUseCase
import com.dalvelin.app.channel.usecase.GetVolumeUseCase
import com.dalvelin.app.channel.usecase.SetBrightnessUseCase
import com.dalvelin.app.channel.usecase.SetVolumeUseCase
import com.dalvelin.app.old_pattern.core.platform.BaseActivity
import com.dalvelin.app.old_pattern.core.platform.resource.LiveResource
import com.dalvelin.app.old_pattern.features.channel.ChannelAdapter
import com.dalvelin.app.old_pattern.features.channel.ChannelViewModel
import com.dalvelin.app.old_pattern.features.channel.utils.AdClickOpener
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.dalvelin.app.old_pattern.features.main.MainActivity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.firebase.database.DatabaseError
import com.tbruyelle.rxpermissions3.RxPermissions

// What this version's ChannelFragment calls under other names than the app's classes give: the
// wired channel screen's view model, adapter and ad helper, the platform activity, the main
// activity and the channel use cases.

/**
 * The strip of channels is old_pattern's ChannelAdapter.
 */
typealias ChannelsAdapter = ChannelAdapter

/**
 * Same as openAdClickUrl.
 */
fun AdClickOpener.openUrlAndToggleState(context: Context, loader: ImaAdsLoader) = openAdClickUrl(context, loader)

// ChannelViewModel

/**
 * Set when the rotate button forces an orientation, cleared once the device is turned to match it:
 * the view model keeps that flag as ready (the app's channel screen sets it from its rotate button).
 */
fun ChannelViewModel.isRotateButtonClicked(): Boolean = isReady()

/**
 * Stored through setReady, so isRotateButtonClicked reads it back through isReady.
 */
fun ChannelViewModel.setRotateButtonClicked(buttonClicked: Boolean) = setReady(buttonClicked)

/**
 * Same as setPlayer.
 */
fun ChannelViewModel.savePlayerState(player: SimpleExoPlayer) = setPlayer(player)

/**
 * Same as setRxPermission.
 */
fun ChannelViewModel.setFragmentHelper(rxPermissions: RxPermissions) = setRxPermission(rxPermissions)

val ChannelViewModel.weekProgram get() = getWeekProgram()

/**
 * Same as loadReadyUrl; the result arrives in readyUrl.
 */
fun ChannelViewModel.loadStreamUrl(channelUrl: String) = loadReadyUrl(channelUrl)

/**
 * The signed stream URL, delivered as readyUrl.
 */
val ChannelViewModel.streamUrlEvent get() = readyUrl

/**
 * The same readyUrl as streamUrlEvent.
 */
val ChannelViewModel.currentStreamUrl get() = readyUrl

/**
 * block runs only through ifSuccess.
 */
fun <T> LiveResource<out T>.getContentIfNotHandled(block: (T) -> Unit) = ifSuccess(block)

/**
 * The resource's data, read without any handling step.
 */
fun <T> LiveResource<out T>.peekContent(): T? = data

// The platform activity

fun BaseActivity.setVolumeChangeListener(listener: BaseActivity.VolumeKeyListener) = setVolumeKeyListener(listener)

/**
 * Does nothing when the activity has no action bar.
 */
fun BaseActivity.showToolbar(show: Boolean) = showActionBar(show)

/**
 * The listener gets true when the system bars slide back in.
 */
fun BaseActivity.setAfterSlideListener(listener: (Boolean) -> Unit) =
    setOnSystemUiVisibilityListener { visible -> listener(visible) }

// The main activity

/**
 * Runs when the picture-in-picture player is closed, so that this screen plays again.
 */
fun MainActivity.setOnPlayerRestart(onRestart: () -> Unit) {
    // Replaces any earlier callback.
    backCallback = onRestart
}

// The channel use cases

operator fun GetChannelsUseCase.invoke(
    onSuccess: (List<ChannelItem>) -> Unit,
    onError: (DatabaseError?, Throwable?) -> Unit
) = getChannels(onSuccess, onError)

/**
 * Nullable: callers must handle a missing brightness.
 */
operator fun GetBrightnessUseCase.invoke(): Int? = brightness

operator fun SetBrightnessUseCase.invoke(brightness: Int) = setBrightness(brightness)

/**
 * Nullable: callers must handle a missing volume.
 */
operator fun GetVolumeUseCase.invoke(): Int? = volume

operator fun SetVolumeUseCase.invoke(volume: Int) = setVolume(volume)
