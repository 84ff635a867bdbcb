/*
 * Records a list position as a RadioAction; two actions are equal when their positions match.
 */
package com.dalvelin.app.new_pattern.features.radio;

/**
 * Action sent when the radio stations list is scrolled.
 */
public final class RadioStationsListScrolledAction extends RadioAction {

    private final int lastVisibleItemPosition;

    public RadioStationsListScrolledAction(int lastVisibleItemPosition) {
        super(null);
        // No range check: any int, including negatives, is stored as given.
        this.lastVisibleItemPosition = lastVisibleItemPosition;
    }

    public final int getLastVisibleItemPosition() {
        return this.lastVisibleItemPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioStationsListScrolledAction) {
                RadioStationsListScrolledAction other = (RadioStationsListScrolledAction)o;
                // Positions compare as plain ints; for example, two actions at position 12 are
                // equal, while 12 and 13 are not.
                if (this.lastVisibleItemPosition == other.lastVisibleItemPosition) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so position 12 hashes to 12.
        return Integer.hashCode(this.lastVisibleItemPosition);
    }

    @Override public String toString() {
        return "RadioStationsListScrolledAction(lastVisibleItemPosition=" + this.lastVisibleItemPosition + ")";
    }
}
