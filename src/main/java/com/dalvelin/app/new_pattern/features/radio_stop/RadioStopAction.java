/*
 * Base type for every action the radio stop view model handles; subclasses call the public
 * constructor with null as the marker, which only runs the private one.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

import com.dalvelin.app.base.MvvmAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Radio stop screen actions
 */
public abstract class RadioStopAction implements MvvmAction {
    private RadioStopAction() {
    }

    public RadioStopAction(DefaultConstructorMarker marker) {
        this();
    }
}
