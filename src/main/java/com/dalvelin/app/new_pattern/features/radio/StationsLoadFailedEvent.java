/*
 * A RadioEvent with no fields, offered only as the shared INSTANCE; the private constructor allows
 * no second instance, so identity checks suffice.
 */
package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton event.
 */
public final class StationsLoadFailedEvent extends RadioEvent {
    public static final StationsLoadFailedEvent INSTANCE = new StationsLoadFailedEvent();

    private StationsLoadFailedEvent() {
        super(null);
    }
}
