/*
 * Immutable holder for one search term string, read through getTerm, with no other behavior.
 */
package com.dalvelin.app.radio.search;

public final class SearchTermScreen {

    private final String term;

    public SearchTermScreen(String term) {
        this.term = term;
    }

    public final String getTerm() {
        return this.term;
    }
}
