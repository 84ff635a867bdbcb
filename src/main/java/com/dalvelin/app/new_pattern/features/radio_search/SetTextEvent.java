/*
 * Radio search screen event that carries a string to place in a text field, with value equality on
 * that text; null is rejected at construction, while an empty string is allowed.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import kotlin.jvm.internal.Intrinsics;

/**
 * Set text event
 */
public final class SetTextEvent extends RadioSearchEvent {
    private final String text;

    public SetTextEvent(String text) {
        super(null);
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SetTextEvent) {
                SetTextEvent other = (SetTextEvent) o;
                // Compares string content, not identity, so two events built from separately
                // created equal strings are equal.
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
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "SetTextEvent(text=" + this.text + ")";
    }
}
