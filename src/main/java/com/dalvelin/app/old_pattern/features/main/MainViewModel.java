package com.dalvelin.app.old_pattern.features.main;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.d0;
import androidx.lifecycle.v;
import androidx.lifecycle.w;

import com.dalvelin.app.common.DebugLogKt;
import com.dalvelin.app.radio.model.RadioStation;
import com.dalvelin.radio_service.media.extensions.UriExtensions;

import i.d0.d.i_2;
import i.s;
import i.y.j_2;

import java.util.List;

/**
 * Keeps the player view state in step with the music service connection. Playback requests go
 * through the controls returned by musicServiceConnection.i().
 */
public final class MainViewModel extends d0 {
    private final e.c.a.c.a musicServiceConnection;
    private final String tag = MainViewModel.class.getSimpleName();
    private List<RadioStation> playlist = j_2.e();
    private v<PlayerData> playerData;
    private v<RadioPlayerViewState> viewState;

    public MainViewModel(e.c.a.c.a musicServiceConnection) {
        i_2.e(musicServiceConnection, "musicServiceConnection");
        this.musicServiceConnection = musicServiceConnection;
        this.playerData = new v<>(null);
        // Starts with no media and every flag false. The observers below only derive new states
        // from the current one.
        this.viewState = new v<>(new RadioPlayerViewState(null, null, null, null, false, false, false));
        new v<>(Boolean.FALSE);
        new v<>(Boolean.FALSE);
        musicServiceConnection.h().g(new w<PlaybackStateCompat>() {
            @Override
            public final void a(PlaybackStateCompat playbackStateCompat) {
                v<RadioPlayerViewState> viewState = MainViewModel.this.getViewState();
                RadioPlayerViewState current = MainViewModel.this.getViewState().d();
                // With no current state, this null is kept and passed on to viewState.l.
                RadioPlayerViewState radioPlayerViewState = null;
                if (current != null) {
                    i_2.d(playbackStateCompat, "it");
                    // Mask 15 (1+2+4+8) keeps mediaId, logoUrl, stationName and streamUrl; only
                    // the flags are rebuilt. State 6 sets isLoading and 3 sets isPlayed. States 2,
                    // 3 and 6 set isVisible.
                    boolean isLoading = playbackStateCompat.h() == 6;
                    boolean isPlayed = playbackStateCompat.h() == 3;
                    boolean isVisible = playbackStateCompat.h() == 2 || playbackStateCompat.h() == 3
                            || playbackStateCompat.h() == 6;
                    radioPlayerViewState = RadioPlayerViewState.copy$default(current, null, null, null, null, isLoading, isVisible, isPlayed, 15, null);
                }
                viewState.l(radioPlayerViewState);
            }
        });
        musicServiceConnection.g().g(new w<MediaMetadataCompat>() {
            @Override
            public final void a(MediaMetadataCompat mediaMetadataCompat) {
                v<RadioPlayerViewState> viewState = MainViewModel.this.getViewState();
                RadioPlayerViewState current = MainViewModel.this.getViewState().d();
                RadioPlayerViewState radioPlayerViewState = null;
                if (current != null) {
                    i_2.d(mediaMetadataCompat, "it");
                    CharSequence mediaId = mediaMetadataCompat.h("android.media.metadata.MEDIA_ID");
                    // A null or zero-length MEDIA_ID is replaced by "0".
                    boolean noMediaId = true;
                    if (mediaId != null && mediaId.length() != 0) {
                        noMediaId = false;
                    }
                    // Mask 112 (16+32+64) keeps the three flags; the four strings come from the
                    // metadata.
                    radioPlayerViewState = RadioPlayerViewState.copy$default(current, noMediaId ? "0" : mediaMetadataCompat.h("android.media.metadata.MEDIA_ID"), UriExtensions.toUri(mediaMetadataCompat.h("android.media.metadata.DISPLAY_ICON_URI")).toString(), mediaMetadataCompat.h("android.media.metadata.DISPLAY_TITLE"), UriExtensions.toUri(mediaMetadataCompat.h("android.media.metadata.MEDIA_URI")).toString(), false, false, false, 112, null);
                }
                viewState.l(radioPlayerViewState);
            }
        });
    }

    /**
     * Mask bit 2 forces playlistItems to null and bit 4 forces pauseIfPlaying to true, whatever
     * was passed. Mask 6 does both.
     */
    public static void playMediaWithDefaults$default(MainViewModel mainViewModel, String mediaId, List playlistItems, boolean pauseIfPlaying, int mask, Object marker) {
        if ((mask & 2) != 0) {
            playlistItems = null;
        }
        if ((mask & 4) != 0) {
            pauseIfPlaying = true;
        }
        mainViewModel.playMedia(mediaId, playlistItems, pauseIfPlaying);
    }

    public final List<RadioStation> getPlaylist() {
        return this.playlist;
    }

    public final v<PlayerData> getPlayerData() {
        return this.playerData;
    }

    public final v<RadioPlayerViewState> getViewState() {
        return this.viewState;
    }

    public final void playMedia(String mediaId, List<MediaMetadataCompat> playlistItems, boolean pauseIfPlaying) {
        i_2.e(mediaId, "mediaId");
        MediaMetadataCompat nowPlaying = (MediaMetadataCompat) this.musicServiceConnection.g().d();
        MediaControllerCompat.g_2 transportControls = this.musicServiceConnection.i();
        PlaybackStateCompat playbackStateCompat = (PlaybackStateCompat) this.musicServiceConnection.h().d();
        // A fresh request goes out unless the state is 6, 3 or 2 and mediaId matches the MEDIA_ID
        // now playing. Otherwise the same item is toggled.
        if (!(playbackStateCompat != null && (playbackStateCompat.h() == 6 || playbackStateCompat.h() == 3 || playbackStateCompat.h() == 2)) || !i_2.a(mediaId, nowPlaying != null ? nowPlaying.h("android.media.metadata.MEDIA_ID") : null)) {
            // Without transport controls the request is dropped with no message.
            if (transportControls != null) {
                transportControls.c(mediaId, d.g.n.b.a(s.a("commandSetPlaylistParamPlaylist", playlistItems)));
            }
        } else {
            PlaybackStateCompat playbackState = (PlaybackStateCompat) this.musicServiceConnection.h().d();
            if (playbackState != null) {
                i_2.d(playbackState, "playbackState");
                boolean isPlaying = true;
                // States 6 and 3 both count as playing.
                if (playbackState.h() != 6) {
                    isPlaying = playbackState.h() == 3;
                }
                // When not playing, b() is called only if action bit 4 is set, or bit 512 together
                // with state 2. Otherwise the click is only logged.
                if (isPlaying) {
                    if (pauseIfPlaying && transportControls != null) {
                        transportControls.a();
                    }
                } else if ((playbackState.b() & 4) != 0 || ((playbackState.b() & 512) != 0 && playbackState.h() == 2)) {
                    if (transportControls != null) {
                        transportControls.b();
                    }
                } else {
                    String tag = this.tag;
                    i_2.d(tag, "tag");
                    DebugLogKt.debugLog$default(tag, "Playable item clicked but neither play nor pause are enabled! (mediaId=" + mediaId + ')', null, 4, null);
                }
            }
        }
    }

    public final void playCurrent() {
        // Does nothing when there is no view state or no mediaId.
        RadioPlayerViewState current = this.viewState.d();
        if (current != null) {
            String mediaId = current.getMediaId();
            if (mediaId != null) {
                // Mask 6 overrides the passed false: playlist becomes null and pauseIfPlaying
                // true. For the current item in states 6 or 3, this reaches the a() branch.
                playMediaWithDefaults$default(this, mediaId, null, false, 6, null);
            }
        }
    }

    public final void stopPlayback() {
        MediaControllerCompat.g_2 transportControls = this.musicServiceConnection.i();
        // Without transport controls this does nothing.
        if (transportControls != null) {
            transportControls.d();
        }
    }

    public final void setPlaylist(List<RadioStation> playlist) {
        i_2.e(playlist, "<set-?>");
        this.playlist = playlist;
    }
}
