package com.dalvelin.app.old_pattern.features.main;

import androidx.lifecycle.a0;

public final class MainViewModelFactory implements d.n.a.b<MainViewModel> {
    private final h.a.a<e.c.a.c.a> musicServiceConnectionProvider;

    MainViewModelFactory(h.a.a<e.c.a.c.a> musicServiceConnectionProvider) {
        this.musicServiceConnectionProvider = musicServiceConnectionProvider;
    }

    /**
     * Calls the provider again for each view model. savedStateHandle is not used.
     */
    @Override
    public MainViewModel a(a0 savedStateHandle) {
        return new MainViewModel(this.musicServiceConnectionProvider.get());
    }
}
