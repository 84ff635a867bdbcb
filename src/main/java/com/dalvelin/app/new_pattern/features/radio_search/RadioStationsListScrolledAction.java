/*
 * Value action of the radio search screen that holds an int position, taken as the last list item
 * visible after a scroll; equality and hashing depend only on that int.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

/**
 * List has scrolled
 */
public final class RadioStationsListScrolledAction extends RadioSearchAction {
    private final int lastVisibleItemPosition;

    public RadioStationsListScrolledAction(int lastVisibleItemPosition) {
        super(null);
        this.lastVisibleItemPosition = lastVisibleItemPosition;
    }

    public final int getLastVisibleItemPosition() {
        return this.lastVisibleItemPosition;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioStationsListScrolledAction) {
                RadioStationsListScrolledAction other = (RadioStationsListScrolledAction) o;
                if (this.lastVisibleItemPosition == other.lastVisibleItemPosition) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The hash is the position itself, so equal positions always give equal hashes, as equals
        // requires.
        return this.lastVisibleItemPosition;
    }

    public String toString() {
        return "RadioStationsListScrolledAction(lastVisibleItemPosition=" + this.lastVisibleItemPosition + ")";
    }
}
