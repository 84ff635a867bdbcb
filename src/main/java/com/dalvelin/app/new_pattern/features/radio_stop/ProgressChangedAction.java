/*
 * Carries a progress value that the radio stop view model uses as the number of minutes to select
 * and display. Value equality and hashing use only the int.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

/**
 * Progress changed action
 */
public final class ProgressChangedAction extends RadioStopAction {
    private final int progress;

    public ProgressChangedAction(int progress) {
        super(null);
        this.progress = progress;
    }

    public final int getProgress() {
        return this.progress;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProgressChangedAction) {
                ProgressChangedAction other = (ProgressChangedAction) o;
                if (this.progress == other.progress) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The hash is the progress value itself, which keeps it consistent with equals.
        return this.progress;
    }

    public String toString() {
        return "ProgressChangedAction(progress=" + this.progress + ")";
    }
}
