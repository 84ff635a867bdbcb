/*
 * Static entry point that builds a MainViewModelFactory from a music service connection provider
 * and passes it straight to MainViewModelFactoryCreator.newInstance.
 */
package com.dalvelin.app.old_pattern.features.main;

/**
 * The component's name for {@link MainViewModelFactoryCreator#newInstance}.
 */
public final class MainViewModelCreator {
    private MainViewModelCreator() {
    }

    public static MainViewModelFactory create(javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider) {
        return MainViewModelFactoryCreator.newInstance(musicServiceConnectionProvider);
    }
}
