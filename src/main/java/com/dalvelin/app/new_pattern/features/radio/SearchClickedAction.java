/*
 * A RadioAction with no data, reachable only through INSTANCE because the constructor is private.
 */
package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton action.
 */
public final class SearchClickedAction extends RadioAction {
    public static final SearchClickedAction INSTANCE = new SearchClickedAction();

    private SearchClickedAction() {
        super(null);
    }
}
