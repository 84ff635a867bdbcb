/*
 * Wraps the current search field text as a value action of the radio search screen. The text must
 * be non-null but may be empty, and two actions are equal exactly when their strings are equal.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action sent when the text in the search field changes
 */
public final class SearchTextChangedAction extends RadioSearchAction {
    private final String text;

    public SearchTextChangedAction(String text) {
        super(null);
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SearchTextChangedAction) {
                SearchTextChangedAction other = (SearchTextChangedAction) o;
                if (Intrinsics.areEqual(this.text, other.text)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.text;
        // The String hash is used directly; the null branch only matters if the constructor check
        // were bypassed.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "SearchTextChangedAction(text=" + this.text + ")";
    }
}
