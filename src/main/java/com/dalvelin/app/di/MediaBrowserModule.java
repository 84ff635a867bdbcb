/*
 * Builds the connection object for MusicService: a ComponentName for that service in the context's
 * package is passed, with the context, to MusicServiceConnection.Companion.getInstance.
 */
package com.dalvelin.app.di;

import android.content.ComponentName;
import android.content.Context;

import com.dalvelin.radio_service.media.MusicService;

import kotlin.jvm.internal.Intrinsics;
import player.common.media.connection.MusicServiceConnection;

public final class MediaBrowserModule {

    public final MusicServiceConnection provideMediaBrowser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return MusicServiceConnection.Companion.getInstance(context, new ComponentName(context, MusicService.class));
    }

}
