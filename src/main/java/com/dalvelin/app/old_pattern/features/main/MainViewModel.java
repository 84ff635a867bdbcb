/*
 * Merges two streams from the music service connection into one RadioPlayerViewState LiveData. Two
 * observers registered in the constructor each copy the current view state and replace only their
 * own part: playback state rebuilds the three flags, and now-playing metadata rebuilds the four
 * strings. playMedia compares the requested media id with the one now playing to choose between
 * starting a new item, pausing and resuming. playCurrent, restartMedia and stopPlayback are thin
 * calls on the same transport controls.
 */
package com.dalvelin.app.old_pattern.features.main;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dalvelin.app.common.DebugLogKt;
import com.dalvelin.app.radio.model.RadioStation;
import com.dalvelin.radio_service.media.MediaKeys;
import com.dalvelin.radio_service.media.extensions.UriExtensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Keeps the player view state in step with the music service connection. Playback requests go
 * through the controls returned by musicServiceConnection.getTransportControls().
 */
public final class MainViewModel extends ViewModel {
    private final media.player.service.connection.MusicServiceConnection musicServiceConnection;
    private final String tag = MainViewModel.class.getSimpleName();
    /**
     * Never null: it starts as an empty list and setPlaylist rejects null.
     */
    private List<RadioStation> playlist = CollectionsKt.emptyList();
    /**
     * Starts as null and is read and written by callers through getPlayerData.
     */
    private MutableLiveData<PlayerData> playerData;
    private MutableLiveData<RadioPlayerViewState> viewState;
    private final Observer<PlaybackStateCompat> playbackStateObserver;
    private final Observer<MediaMetadataCompat> nowPlayingObserver;

    public MainViewModel(media.player.service.connection.MusicServiceConnection musicServiceConnection) {
        Intrinsics.checkNotNullParameter(musicServiceConnection, "musicServiceConnection");
        this.musicServiceConnection = musicServiceConnection;
        this.playerData = new MutableLiveData<>(null);
        // The state starts as a non-null value with all strings null and all flags false, so the
        // first observer callback has something to copy. If it started as null, each callback
        // would keep setting null.
        this.viewState = new MutableLiveData<>(new RadioPlayerViewState(null, null, null, null, false, false, false));
        new MutableLiveData<>(Boolean.FALSE);
        new MutableLiveData<>(Boolean.FALSE);
        // observeForever is needed because a view model has no lifecycle owner. The observer is
        // kept in a field so onCleared can remove that same instance.
        musicServiceConnection.getPlaybackState().observeForever(this.playbackStateObserver = new Observer<PlaybackStateCompat>() {
            @Override
            public final void onChanged(PlaybackStateCompat playbackStateCompat) {
                MutableLiveData<RadioPlayerViewState> viewState = MainViewModel.this.getViewState();
                RadioPlayerViewState current = MainViewModel.this.getViewState().getValue();
                // With no current state, this null is kept and passed on to viewState.
                RadioPlayerViewState radioPlayerViewState = null;
                if (current != null) {
                    Intrinsics.checkNotNullExpressionValue(playbackStateCompat, "it");
                    // mediaId, logoUrl, stationName and streamUrl are kept; only the flags are
                    // rebuilt. Buffering sets isLoading and playing sets isPlayed. Paused, playing
                    // and buffering set isVisible.
                    boolean isLoading = playbackStateCompat.getState() == PlaybackStateCompat.STATE_BUFFERING;
                    // For example, STATE_PAUSED gives isLoading false, isPlayed false and
                    // isVisible true, while STATE_STOPPED or STATE_NONE sets all three to false.
                    boolean isPlayed = playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING;
                    boolean isVisible = playbackStateCompat.getState() == PlaybackStateCompat.STATE_PAUSED || playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING
                            || playbackStateCompat.getState() == PlaybackStateCompat.STATE_BUFFERING;
                    // copy's order is mediaId, logoUrl, stationName, streamUrl, isLoading,
                    // isVisible, isPlayed, with isVisible before isPlayed.
                    radioPlayerViewState = current.copy(current.getMediaId(), current.getLogoUrl(), current.getStationName(), current.getStreamUrl(), isLoading, isVisible, isPlayed);
                }
                // setValue must run on the main thread, and that holds here because LiveData
                // delivers observer callbacks on the main thread.
                viewState.setValue(radioPlayerViewState);
            }
        });
        musicServiceConnection.getNowPlaying().observeForever(this.nowPlayingObserver = new Observer<MediaMetadataCompat>() {
            @Override
            public final void onChanged(MediaMetadataCompat mediaMetadataCompat) {
                MutableLiveData<RadioPlayerViewState> viewState = MainViewModel.this.getViewState();
                RadioPlayerViewState current = MainViewModel.this.getViewState().getValue();
                RadioPlayerViewState radioPlayerViewState = null;
                if (current != null) {
                    Intrinsics.checkNotNullExpressionValue(mediaMetadataCompat, "it");
                    // getString returns null when the metadata has no such key.
                    CharSequence mediaId = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                    boolean noMediaId = true;
                    // A null or empty id both count as missing.
                    if (mediaId != null && mediaId.length() != 0) {
                        noMediaId = false;
                    }
                    // The three flags are kept; the four strings come from the metadata.
                    radioPlayerViewState = current.copy(noMediaId ? "0" : mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID), UriExtensions.toUri(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)).toString(), mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE), UriExtensions.toUri(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)).toString(), current.isLoading(), current.isVisible(), current.isPlayed());
                }
                viewState.setValue(radioPlayerViewState);
            }
        });
    }

    /** The connection outlives this view model: its observers are removed when the view model is cleared. */
    @Override
    protected void onCleared() {
        musicServiceConnection.getPlaybackState().removeObserver(playbackStateObserver);
        musicServiceConnection.getNowPlaying().removeObserver(nowPlayingObserver);
    }

    public final List<RadioStation> getPlaylist() {
        return this.playlist;
    }

    public final MutableLiveData<PlayerData> getPlayerData() {
        return this.playerData;
    }

    public final MutableLiveData<RadioPlayerViewState> getViewState() {
        return this.viewState;
    }

    /**
     * Starts mediaId from the beginning unless it is already the current item in a buffering,
     * playing or paused state. Only for that current item does it pause, resume or log, as the
     * branches below decide.
     */
    public final void playMedia(String mediaId, List<MediaMetadataCompat> playlistItems, boolean pauseIfPlaying) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        MediaMetadataCompat nowPlaying = this.musicServiceConnection.getNowPlaying().getValue();
        MediaControllerCompat.TransportControls transportControls = this.musicServiceConnection.getTransportControls();
        PlaybackStateCompat playbackStateCompat = this.musicServiceConnection.getPlaybackState().getValue();
        // For example, with state PLAYING and now-playing id "a", playMedia("b") starts "b" and
        // playMedia("a") falls to the else branch. A null playback state or null metadata always
        // starts the requested item.
        if (!(playbackStateCompat != null && (playbackStateCompat.getState() == PlaybackStateCompat.STATE_BUFFERING || playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING || playbackStateCompat.getState() == PlaybackStateCompat.STATE_PAUSED)) || !Intrinsics.areEqual(mediaId, nowPlaying != null ? nowPlaying.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) : null)) {
            if (transportControls != null) {
                // The request carries mediaId plus extras built from playlistItems, which
                // playCurrent passes as null.
                transportControls.playFromMediaId(mediaId, MediaKeys.playlistExtras(playlistItems));
            }
        } else {
            PlaybackStateCompat playbackState = this.musicServiceConnection.getPlaybackState().getValue();
            if (playbackState != null) {
                Intrinsics.checkNotNullExpressionValue(playbackState, "playbackState");
                boolean isPlaying = true;
                // Buffering and playing both count as playing.
                if (playbackState.getState() != PlaybackStateCompat.STATE_BUFFERING) {
                    // Example: STATE_PAUSED leaves isPlaying false, so control moves to the resume
                    // checks.
                    isPlaying = playbackState.getState() == PlaybackStateCompat.STATE_PLAYING;
                }
                // When not playing, play() is called only if ACTION_PLAY is set, or ACTION_PLAY_PAUSE together
                // with the paused state. Otherwise the click is only logged.
                if (isPlaying) {
                    // With pauseIfPlaying false, a tap on the item already playing does nothing.
                    if (pauseIfPlaying && transportControls != null) {
                        transportControls.pause();
                    }
                } else if ((playbackState.getActions() & PlaybackStateCompat.ACTION_PLAY) != 0 || ((playbackState.getActions() & PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0 && playbackState.getState() == PlaybackStateCompat.STATE_PAUSED)) {
                    if (transportControls != null) {
                        transportControls.play();
                    }
                } else {
                    String tag = this.tag;
                    Intrinsics.checkNotNullExpressionValue(tag, "tag");
                    DebugLogKt.debugLog(tag, "Playable item clicked but neither play nor pause are enabled! (mediaId=" + mediaId + ')', null);
                }
            }
        }
    }

    /** Plays the item from the playlist given even when it is the one now playing: another stream of it. */
    public final void restartMedia(String mediaId, List<MediaMetadataCompat> playlistItems) {
        // Unlike playMedia, this skips every check of current state and always sends a play
        // request when controls exist.
        MediaControllerCompat.TransportControls transportControls = this.musicServiceConnection.getTransportControls();
        if (transportControls != null) {
            transportControls.playFromMediaId(mediaId, MediaKeys.playlistExtras(playlistItems));
        }
    }

    public final void playCurrent() {
        // Does nothing while the view state or its mediaId is null, as in the initial state before
        // any metadata arrives.
        RadioPlayerViewState current = this.viewState.getValue();
        if (current != null) {
            String mediaId = current.getMediaId();
            if (mediaId != null) {
                // For the current item while buffering or playing, this reaches the pause() branch.
                playMedia(mediaId, null, true);
            }
        }
    }

    public final void stopPlayback() {
        // Sends stop whatever the current state. When the connection returns no transport
        // controls, nothing happens.
        MediaControllerCompat.TransportControls transportControls = this.musicServiceConnection.getTransportControls();
        if (transportControls != null) {
            transportControls.stop();
        }
    }

    public final void setPlaylist(List<RadioStation> playlist) {
        Intrinsics.checkNotNullParameter(playlist, "<set-?>");
        this.playlist = playlist;
    }
}
