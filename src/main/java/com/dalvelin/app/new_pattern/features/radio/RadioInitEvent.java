package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton event.
 */
public final class RadioInitEvent extends RadioEvent {
    /**
     * The only instance; the private constructor keeps it so, and equality is by identity.
     */
    public static final RadioInitEvent INSTANCE = new RadioInitEvent();

    private RadioInitEvent() {
        super(null);
    }
}
