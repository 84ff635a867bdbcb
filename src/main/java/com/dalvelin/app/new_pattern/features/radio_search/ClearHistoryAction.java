package com.dalvelin.app.new_pattern.features.radio_search;

/**
 * Singleton action that asks for the search history to be cleared.
 */
public final class ClearHistoryAction extends RadioSearchAction {
    public static final ClearHistoryAction INSTANCE;
    
    private ClearHistoryAction() {
        super(null);
    }
    
    static {
        INSTANCE = new ClearHistoryAction();
    }
}
