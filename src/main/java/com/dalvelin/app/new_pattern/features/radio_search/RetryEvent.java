package com.dalvelin.app.new_pattern.features.radio_search;

/**
 * Singleton event that asks the search screen to clear the search text.
 */
public final class RetryEvent extends RadioSearchEvent {
    public static final RetryEvent INSTANCE;
    
    private RetryEvent() {
        super(null);
    }
    
    static {
        INSTANCE = new RetryEvent();
    }
}
