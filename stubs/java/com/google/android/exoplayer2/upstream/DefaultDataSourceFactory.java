// Stand-in for ExoPlayer 2.12 (not served by the registry): the factory of data sources for any
// URI with a user agent; nothing is read.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(@NonNull Context context, @Nullable String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }
}
