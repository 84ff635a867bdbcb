/*
 * Tells the radio stop screen to display a time using a string resource pattern and the strings to
 * format into it. The view model sends one parameter for the minutes pattern and two for the
 * hours-and-minutes pattern. Equality covers both the id and the list contents.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShowTimeEvent extends RadioStopEvent {
    /**
     * Ordered format arguments; for the hours pattern, index 0 holds the hours and index 1 the
     * leftover minutes.
     */
    private final List<String> params;
    private final int timeStringResId;
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShowTimeEvent) {
                ShowTimeEvent other = (ShowTimeEvent) o;
                if (this.timeStringResId == other.timeStringResId && Intrinsics.areEqual(this.params, other.params)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the id times 31 with the list hash, matching the two fields equals compares.
        int result = this.timeStringResId * 31;
        List<String> values = this.params;
        return result + (values != null ? values.hashCode() : 0);
    }

    public String toString() {
        return "ShowTimeEvent(timeStringResId=" + this.timeStringResId + ", params=" + this.params + ")";
    }

    public ShowTimeEvent(int timeStringResId, List<String> params) {
        super(null);
        Intrinsics.checkNotNullParameter(params, "params");
        this.timeStringResId = timeStringResId;
        this.params = params;
    }

    public final List<String> getParams() {
        return this.params;
    }

    public final int getTimeStringResId() {
        return this.timeStringResId;
    }
}
