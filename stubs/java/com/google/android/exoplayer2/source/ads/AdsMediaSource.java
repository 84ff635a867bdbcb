// Stand-in for ExoPlayer 2.12 (not served by the registry): a content source with the ads of an
// ads loader; nothing is fetched or inserted.
package com.google.android.exoplayer2.source.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class AdsMediaSource implements MediaSource {
    private final MediaSource contentMediaSource;
    private final DataSource.Factory dataSourceFactory;
    private final AdsLoader adsLoader;
    private final AdsLoader.AdViewProvider adViewProvider;

    public AdsMediaSource(@NonNull MediaSource contentMediaSource, @NonNull DataSource.Factory dataSourceFactory,
            @Nullable AdsLoader adsLoader, @NonNull AdsLoader.AdViewProvider adViewProvider) {
        this.contentMediaSource = contentMediaSource;
        this.dataSourceFactory = dataSourceFactory;
        this.adsLoader = adsLoader;
        this.adViewProvider = adViewProvider;
    }

    @Override
    public String toString() {
        return "AdsMediaSource(" + contentMediaSource + ")";
    }
}
