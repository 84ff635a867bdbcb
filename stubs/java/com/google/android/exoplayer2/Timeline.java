// Stand-in for ExoPlayer 2.12 (not served by the registry): the type that
// Player.EventListener.onTimelineChanged names; the stand-in never sends one.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
