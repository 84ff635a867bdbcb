/*
 * Base type for every event the radio stop view model sends; subclasses pass null as the marker,
 * which only delegates to the private constructor.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

import com.dalvelin.app.base.MvvmEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Radio stop screen events
 */
public abstract class RadioStopEvent implements MvvmEvent {
    private RadioStopEvent() {
    }

    public RadioStopEvent(DefaultConstructorMarker marker) {
        this();
    }
}
