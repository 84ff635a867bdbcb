package com.dalvelin.app.new_pattern.features.radio_search;

/**
 * Singleton event sent when adding or removing a favourite failed.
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
