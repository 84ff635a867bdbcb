/*
 * A RadioEvent carrying no data, exposed as the single INSTANCE behind a private constructor.
 */
package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton event.
 */
public final class RadioRetryEvent extends RadioEvent {
    public static final RadioRetryEvent INSTANCE = new RadioRetryEvent();

    private RadioRetryEvent() {
        super(null);
    }
}
