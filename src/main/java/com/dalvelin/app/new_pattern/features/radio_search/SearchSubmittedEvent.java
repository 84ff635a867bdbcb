package com.dalvelin.app.new_pattern.features.radio_search;

/**
 * Singleton event sent when the user submits the search query.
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
