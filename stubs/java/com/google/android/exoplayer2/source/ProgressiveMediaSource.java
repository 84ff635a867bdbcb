// Stand-in for ExoPlayer 2.12 (not served by the registry): a progressive stream's URI (a radio
// stream) and the data source factory that would fetch it; nothing is fetched.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public String toString() {
        return "ProgressiveMediaSource(" + uri + ")";
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(@NonNull DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @NonNull
        public ProgressiveMediaSource createMediaSource(@NonNull Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory);
        }
    }
}
