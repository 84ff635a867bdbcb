// Stand-in for ExoPlayer 2.12 (not served by the registry): the type that
// Player.EventListener.onTracksChanged names; the stand-in never sends one.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    private TrackGroupArray() {
    }
}
