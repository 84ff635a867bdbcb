// Stand-in for ExoPlayer 2.12 (not served by the registry): the type that
// Player.EventListener.onPlaybackParametersChanged names; the stand-in never sends one.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    private PlaybackParameters() {
    }
}
