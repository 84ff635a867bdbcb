/*
 * Search event with no data and one shared INSTANCE; equals is not overridden, so it compares by
 * identity.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

public final class ViewCreatedEvent extends RadioSearchEvent {
    public static final ViewCreatedEvent INSTANCE;
    
    private ViewCreatedEvent() {
        super(null);
    }
    
    static {
        INSTANCE = new ViewCreatedEvent();
    }
}
