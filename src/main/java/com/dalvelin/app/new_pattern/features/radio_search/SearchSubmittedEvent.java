package com.dalvelin.app.new_pattern.features.radio_search;

/**
 * Singleton event sent when a page of search results could not be loaded.
 */
public final class SearchSubmittedEvent extends RadioSearchEvent {
    public static final SearchSubmittedEvent INSTANCE;
    
    private SearchSubmittedEvent() {
        super(null);
    }
    
    static {
        INSTANCE = new SearchSubmittedEvent();
    }
}
