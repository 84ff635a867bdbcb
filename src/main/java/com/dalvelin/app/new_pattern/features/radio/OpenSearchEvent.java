/*
 * A data-free RadioEvent existing only as INSTANCE, since its constructor is private.
 */
package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton event.
 */
public final class OpenSearchEvent extends RadioEvent {
    public static final OpenSearchEvent INSTANCE = new OpenSearchEvent();

    private OpenSearchEvent() {
        super(null);
    }
}
