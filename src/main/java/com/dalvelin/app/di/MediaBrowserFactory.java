package com.dalvelin.app.di;

import android.content.Context;

import player.common.media.connection.MusicServiceConnection;

public final class MediaBrowserFactory implements h.a.a {
  public static MusicServiceConnection provideMediaBrowser(MediaBrowserModule instance,
      Context context) {
    Object object = instance.provideMediaBrowser(context);
    f.b.e_2.d(object);
    return (MusicServiceConnection) object;
  }
}
