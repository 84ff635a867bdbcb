// Stand-in for ExoPlayer 2.12 (not served by the registry): a renderer, not rebuilt. The player
// keeps its state (the prepared source, playWhenReady, the playback state, the position) and
// tells its listeners on the looper it was built on; it plays nothing, so the position moves
// only by seekTo. A prepared player is buffering, then ready once its looper runs.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;
    private boolean released;

    /**
     * This stub ignores the builder and the context it holds, while ExoPlayer's builder uses the
     * context to make the renderers and the other parts of the player.
     */
    private SimpleExoPlayer(Builder builder) {
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static final class Builder {
        private final Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(this);
        }
    }

    public void prepare(@NonNull MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(@NonNull final MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        setPlaybackState(STATE_BUFFERING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && SimpleExoPlayer.this.mediaSource == mediaSource && playbackState == STATE_BUFFERING) {
                    setPlaybackState(STATE_READY);
                }
            }
        });
    }

    @Override
    public void addListener(@NonNull EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        notifyIsPlaying(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        // This stub ignores playback suppression, while in ExoPlayer a suppressed player is not
        // playing even when it is ready and playWhenReady is set.
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        this.positionMs = Math.max(0, positionMs);
        // In this stub each listener gets both callbacks at once, one listener after another,
        // while ExoPlayer sends onSeekProcessed only once the seek has been processed.
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            listener.onSeekProcessed();
        }
    }

    @Override
    public long getContentPosition() {
        return positionMs;
    }

    /** The stream type of the audio that would be played: music. */
    public int getAudioStreamType() {
        return AudioManager.STREAM_MUSIC;
    }

    /** Stops for good: the player goes idle and tells no one any more. */
    @Override
    public void release() {
        released = true;
        playbackState = STATE_IDLE;
        mediaSource = null;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        boolean wasPlaying = isPlaying();
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        notifyIsPlaying(wasPlaying);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (EventListener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    @Override
    public String toString() {
        return "SimpleExoPlayer(" + mediaSource + ", playWhenReady=" + playWhenReady + ", state=" + playbackState + ", position=" + positionMs + ")";
    }
}
