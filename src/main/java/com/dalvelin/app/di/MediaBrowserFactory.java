package com.dalvelin.app.di;

import android.content.Context;

import player.common.media.connection.MusicServiceConnection;

public final class MediaBrowserFactory implements javax.inject.Provider {
  public static MusicServiceConnection provideMediaBrowser(MediaBrowserModule instance,
      Context context) {
    Object object = instance.provideMediaBrowser(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (MusicServiceConnection) object;
  }
}
