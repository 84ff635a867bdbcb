package com.dalvelin.app.new_pattern.features.radio_search;

/**
 * Singleton event sent when the favourites could not be loaded.
 */
public final class SearchCancelledEvent extends RadioSearchEvent {
    public static final SearchCancelledEvent INSTANCE;
    
    private SearchCancelledEvent() {
        super(null);
    }
    
    static {
        INSTANCE = new SearchCancelledEvent();
    }
}
