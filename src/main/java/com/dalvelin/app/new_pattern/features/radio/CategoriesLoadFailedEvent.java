/*
 * A RadioEvent with no data, available only as the shared INSTANCE because the constructor is
 * private, so receivers can match it by identity.
 */
package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton event.
 */
public final class CategoriesLoadFailedEvent extends RadioEvent {
    public static final CategoriesLoadFailedEvent INSTANCE = new CategoriesLoadFailedEvent();

    private CategoriesLoadFailedEvent() {
        super(null);
    }
}
