/*
 * Supplies MainViewModelFactory instances to the injection graph. get and the static newInstance
 * both wrap the same MusicServiceConnection provider in a new factory, so each get returns a
 * different factory over one provider.
 */
package com.dalvelin.app.old_pattern.features.main;

public final class MainViewModelFactoryCreator implements javax.inject.Provider {
    private final javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider;

    public MainViewModelFactoryCreator(javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider) {
        this.musicServiceConnectionProvider = musicServiceConnectionProvider;
    }

    @Override
    public MainViewModelFactory get() {
        return newInstance(musicServiceConnectionProvider);
    }

    public static MainViewModelFactory newInstance(javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider) {
        return new MainViewModelFactory(musicServiceConnectionProvider);
    }
}
