/*
 * A data-free RadioEvent kept as one shared INSTANCE; the private constructor rules out any other,
 * so identity comparison is enough.
 */
package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton event.
 */
public final class FavouritesLoadFailedEvent extends RadioEvent {
    public static final FavouritesLoadFailedEvent INSTANCE = new FavouritesLoadFailedEvent();

    private FavouritesLoadFailedEvent() {
        super(null);
    }
}
