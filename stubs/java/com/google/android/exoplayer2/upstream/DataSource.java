// Stand-in for ExoPlayer 2.12 (not served by the registry): where media data would be read from;
// nothing is read.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    /**
     * Empty here; ExoPlayer's factory creates data sources.
     */
    interface Factory {
    }
}
