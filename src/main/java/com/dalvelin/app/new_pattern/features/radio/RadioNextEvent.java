package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton event.
 */
public final class RadioNextEvent extends RadioEvent {
    /**
     * The only instance; the private constructor keeps it so, and equality is by identity.
     */
    public static final RadioNextEvent INSTANCE = new RadioNextEvent();

    private RadioNextEvent() {
        super(null);
    }
}
