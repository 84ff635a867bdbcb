package com.dalvelin.app.presentation.ui.show_tv_channel

import android.content.Context
import com.dalvelin.app.old_pattern.features.channel.utils.AdClickOpener
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader

// What ShowTvChannelFragment reads under other names than its view model and helpers give.

val ShowTvChannelViewModel.permissionGranted get() = getPermissionGranted()

val ShowTvChannelViewModel.weekProgramsLiveData get() = getWeekProgramsLiveData()

val ShowTvChannelViewModel.keyLiveData get() = getKeyLiveData()

/**
 * Null until the screen first sets it, so the first start asks for portrait once.
 */
var ShowTvChannelViewModel.loading: Boolean?
    get() = getLoading()
    set(value) = setLoading(value ?: false)

/**
 * Opens the click-through page of the ad that was tapped: old_pattern's AdClickOpener.
 */
typealias AdTapHandler = AdClickOpener

fun AdClickOpener.handle(context: Context, loader: ImaAdsLoader) = openAdClickUrl(context, loader)
