/*
 * Immutable holder for one search term, with equality and hashing that depend only on the term, so
 * two instances with the same text, or both with null, are equal.
 */
package com.dalvelin.app.radio.list;

import kotlin.jvm.internal.Intrinsics;

public final class RadioLastSearchScreen {

    private final String term;

    public RadioLastSearchScreen(String term) {
        this.term = term;
    }

    public final String getTerm() {
        return this.term;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RadioLastSearchScreen) {
                RadioLastSearchScreen radioLastSearchScreen = (RadioLastSearchScreen) obj;
                if (Intrinsics.areEqual(this.term, radioLastSearchScreen.term)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String term = this.term;
        // A null term hashes to 0, which matches equals, where Intrinsics.areEqual treats two
        // nulls as equal.
        return term == null ? 0 : term.hashCode();
    }

    public String toString() {
        return "RadioLastSearchScreen(term=" + this.term + ')';
    }
}
