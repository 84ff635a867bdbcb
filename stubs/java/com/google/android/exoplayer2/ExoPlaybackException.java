// Stand-in for ExoPlayer 2.12 (not served by the registry): the type that
// Player.EventListener.onPlayerError names; the stand-in never sends one.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    private ExoPlaybackException(String message) {
        super(message);
    }
}
