// Stand-in for ExoPlayer 2.12 (not served by the registry): what loads the ads that an
// AdsMediaSource inserts.
package com.google.android.exoplayer2.source.ads;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

public interface AdsLoader {
    /** The view that shows the ads: PlayerView. */
    interface AdViewProvider {
    }

    void setPlayer(@Nullable Player player);

    void release();
}
