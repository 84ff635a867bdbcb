/*
 * Provider that returns a MusicServiceConnection: get() takes a Context from its provider and
 * passes it to MediaBrowserModule, which points the connection at MusicService.
 */
package com.dalvelin.app.di;

import android.content.Context;

import player.common.media.connection.MusicServiceConnection;

public final class MediaBrowserFactory implements javax.inject.Provider {
  private final MediaBrowserModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public MediaBrowserFactory(MediaBrowserModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicServiceConnection get() {
    return provideMediaBrowser(module, contextProvider.get());
  }

  /**
   * Takes the module and context directly; if the module yields null, NullPointerException is
   * thrown rather than injecting null.
   */
  public static MusicServiceConnection provideMediaBrowser(MediaBrowserModule instance,
      Context context) {
    Object object = instance.provideMediaBrowser(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (MusicServiceConnection) object;
  }
}
