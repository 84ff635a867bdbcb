package com.dalvelin.app.new_pattern.features.radio_search;

/**
 * Singleton event that asks the search screen to reload.
 */
public final class ReloadEvent extends RadioSearchEvent {
    public static final ReloadEvent INSTANCE;
    
    private ReloadEvent() {
        super(null);
    }
    
    static {
        INSTANCE = new ReloadEvent();
    }
}
