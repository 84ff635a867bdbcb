/*
 * Single shared action asking the radio stop screen to cancel its timer; the view model recognises
 * it by equality with INSTANCE.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

/**
 * Requests stop timer
 */
public final class CancelTimerAction extends RadioStopAction {
    public static final CancelTimerAction INSTANCE;

    private CancelTimerAction() {
        super(null);
    }

    static {
        CancelTimerAction instance = new CancelTimerAction();
        INSTANCE = instance;
    }
}
