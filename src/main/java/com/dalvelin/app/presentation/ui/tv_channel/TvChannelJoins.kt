package com.dalvelin.app.presentation.ui.tv_channel

import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * TvChannelFragment's view model is the features/ TvChannelViewModel; below are its members under
 * the names the fragment calls.
 */
typealias TvChannelViewModel = com.dalvelin.app.features.channels.TvChannelViewModel

fun TvChannelViewModel.setup(rxPermissions: RxPermissions) = setRxPermission(rxPermissions)

fun TvChannelViewModel.channels() = getChannels()

fun TvChannelViewModel.updates() = getUpdates()

/**
 * Not getUpdates: the answer to downloadUpdate is read from getPermissionUpdates.
 */
fun TvChannelViewModel.updateDownload() = getPermissionUpdates()

/**
 * Once the channels are shown, the update information is read.
 */
fun TvChannelViewModel.onChannelsLoaded() = loadUpdates()

/**
 * Asks for the storage permission; the answer comes with the update information through
 * updateDownload.
 */
fun TvChannelViewModel.downloadUpdate() = requestStoragePermission()
