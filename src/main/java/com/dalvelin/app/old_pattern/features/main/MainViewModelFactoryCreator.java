package com.dalvelin.app.old_pattern.features.main;

public final class MainViewModelFactoryCreator implements javax.inject.Provider {
    private final javax.inject.Provider<e.c.a.c.a> musicServiceConnectionProvider;

    public MainViewModelFactoryCreator(javax.inject.Provider<e.c.a.c.a> musicServiceConnectionProvider) {
        this.musicServiceConnectionProvider = musicServiceConnectionProvider;
    }

    @Override
    public MainViewModelFactory get() {
        return newInstance(musicServiceConnectionProvider);
    }

    /**
     * The factory constructor is package-private, and this is the public way to build one.
     */
    public static MainViewModelFactory newInstance(javax.inject.Provider<e.c.a.c.a> musicServiceConnectionProvider) {
        return new MainViewModelFactory(musicServiceConnectionProvider);
    }
}
