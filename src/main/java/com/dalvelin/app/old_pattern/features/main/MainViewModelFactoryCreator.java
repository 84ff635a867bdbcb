package com.dalvelin.app.old_pattern.features.main;

public final class MainViewModelFactoryCreator implements h.a.a {
    /**
     * The factory constructor is package-private, and this is the public way to build one.
     */
    public static MainViewModelFactory newInstance(h.a.a<e.c.a.c.a> musicServiceConnectionProvider) {
        return new MainViewModelFactory(musicServiceConnectionProvider);
    }
}
