// Stand-in for ExoPlayer 2.12 (not served by the registry): an HLS stream's URI and the data
// source factory that would fetch it; nothing is fetched.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public String toString() {
        return "HlsMediaSource(" + uri + ")";
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(@NonNull DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @NonNull
        public HlsMediaSource createMediaSource(@NonNull Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }
}
