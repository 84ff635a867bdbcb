// Stand-in for ExoPlayer 2.12 (not served by the registry): the factory of HTTP data sources with
// a user agent; nothing is read.
package com.google.android.exoplayer2.upstream;

import androidx.annotation.NonNull;

public final class DefaultHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(@NonNull String userAgent) {
        this.userAgent = userAgent;
    }
}
