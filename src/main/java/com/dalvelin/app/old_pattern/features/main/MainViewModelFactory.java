/*
 * Builds MainViewModel instances for Hilt's lifecycle view model factory, taking a
 * MusicServiceConnection from the provider on each create call.
 */
package com.dalvelin.app.old_pattern.features.main;

import androidx.lifecycle.SavedStateHandle;

public final class MainViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<MainViewModel> {
    private final javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider;

    MainViewModelFactory(javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider) {
        this.musicServiceConnectionProvider = musicServiceConnectionProvider;
    }

    @Override
    public MainViewModel create(SavedStateHandle savedStateHandle) {
        // The provider is asked on every create, so its scoping decides whether separate view
        // models share one connection.
        return new MainViewModel(this.musicServiceConnectionProvider.get());
    }
}
