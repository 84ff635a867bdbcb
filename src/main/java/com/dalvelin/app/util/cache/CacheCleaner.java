package com.dalvelin.app.util.cache;

import com.dalvelin.app.favourites.DirectoryCleaner;

import java.io.File;

/**
 * Clears a directory: favourites.DirectoryCleaner's depth-first delete under the name the settings
 * screen uses.
 */
public final class CacheCleaner {
    public static final CacheCleaner INSTANCE = new CacheCleaner();

    private CacheCleaner() {
    }

    /**
     * Returns exactly what DirectoryCleaner.deleteRecursively returns, so its result and edge
     * cases are that method's.
     */
    public final boolean clear(File directory) {
        return DirectoryCleaner.companion.deleteRecursively(directory);
    }
}
