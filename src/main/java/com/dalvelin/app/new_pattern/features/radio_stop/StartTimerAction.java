/*
 * Single shared action asking the radio stop view model to start the sleep timer with its
 * currently selected minutes.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

/**
 * Requests start timer
 */
public final class StartTimerAction extends RadioStopAction {
    public static final StartTimerAction INSTANCE;

    private StartTimerAction() {
        super(null);
    }

    static {
        StartTimerAction radioStopAction = new StartTimerAction();
        INSTANCE = radioStopAction;
    }
}
