package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton action.
 */
public final class RadioBackAction extends RadioAction {
    /**
     * The only instance; the private constructor keeps it so, and equality is by identity.
     */
    public static final RadioBackAction INSTANCE = new RadioBackAction();

    private RadioBackAction() {
        super(null);
    }
}
