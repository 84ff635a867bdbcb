package com.dalvelin.app.old_pattern.features.main;

public final class MainViewModelFactoryCreator implements javax.inject.Provider {
    /**
     * The factory constructor is package-private, and this is the public way to build one.
     */
    public static MainViewModelFactory newInstance(javax.inject.Provider<e.c.a.c.a> musicServiceConnectionProvider) {
        return new MainViewModelFactory(musicServiceConnectionProvider);
    }
}
