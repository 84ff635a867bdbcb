// Stand-in for ExoPlayer 2.12 (not served by the registry): what a player is prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
