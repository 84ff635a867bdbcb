package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton event.
 */
public final class RadioPauseEvent extends RadioEvent {
    /**
     * The only instance; the private constructor keeps it so, and equality is by identity.
     */
    public static final RadioPauseEvent INSTANCE = new RadioPauseEvent();

    private RadioPauseEvent() {
        super(null);
    }
}
