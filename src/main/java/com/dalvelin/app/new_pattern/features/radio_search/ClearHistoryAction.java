package com.dalvelin.app.new_pattern.features.radio_search;

/**
 * Singleton action of the clear button; it asks for the search text to be cleared.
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
