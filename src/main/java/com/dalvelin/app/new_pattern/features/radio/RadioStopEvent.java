package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton event.
 */
public final class RadioStopEvent extends RadioEvent {
    /**
     * The only instance; the private constructor keeps it so, and equality is by identity.
     */
    public static final RadioStopEvent INSTANCE = new RadioStopEvent();

    private RadioStopEvent() {
        super(null);
    }
}
