package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton action.
 */
public final class RadioRefreshAction extends RadioAction {
    /**
     * The only instance; the private constructor keeps it so, and equality is by identity.
     */
    public static final RadioRefreshAction INSTANCE = new RadioRefreshAction();

    private RadioRefreshAction() {
        super(null);
    }
}
