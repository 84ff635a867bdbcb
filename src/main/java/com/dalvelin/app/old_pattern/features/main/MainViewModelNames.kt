/*
 * Extension aliases over PlayerData, RadioPlayerViewState and MainViewModel. Each one reads or
 * writes the underlying member on every call and keeps no state of its own.
 */
package com.dalvelin.app.old_pattern.features.main

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.MutableLiveData
import com.dalvelin.app.radio.model.RadioStation

// The names under which MainActivity and the radio screens reach MainViewModel, PlayerData and
// RadioPlayerViewState.

typealias PipPlayerState = PlayerData

val PlayerData.url: String get() = readyUrl

/**
 * Both the getter and the setter go to isPlayerStopped, so writing paused changes isPlayerStopped
 * on the same PlayerData.
 */
var PlayerData.paused: Boolean
    get() = isPlayerStopped
    set(value) { isPlayerStopped = value }

/**
 * Returns the same live data as radioPlayerViewState, since both names return viewState.
 */
val MainViewModel.radioPlayerState: MutableLiveData<RadioPlayerViewState> get() = viewState

val MainViewModel.radioPlayerViewState: MutableLiveData<RadioPlayerViewState> get() = viewState

val MainViewModel.pipPlayerState: MutableLiveData<PlayerData> get() = playerData

val MainViewModel.stations: List<RadioStation> get() = playlist

fun MainViewModel.togglePlayback() = playCurrent()

fun MainViewModel.setPlayList(playList: List<RadioStation>) = setPlaylist(playList)

/**
 * pauseIfPlaying defaults to true, so a call without that argument passes true to playMedia.
 */
fun MainViewModel.playStation(mediaId: String, playlistItems: List<MediaMetadataCompat>?, pauseIfPlaying: Boolean = true) =
    playMedia(mediaId, playlistItems, pauseIfPlaying)

val RadioPlayerViewState.stationId: String? get() = mediaId

val RadioPlayerViewState.isPlaying: Boolean get() = isPlayed

/**
 * Callers that ask for the song name get whatever streamUrl holds.
 */
val RadioPlayerViewState.songName: String? get() = streamUrl

val RadioPlayerViewState.isCollapsed: Boolean get() = isVisible
