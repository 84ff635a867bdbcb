/*
 * Immutable snapshot of the radio stop screen: a string resource id for the title and three flags
 * for the start button, the cancel button and the timer controls. copy builds a new instance from
 * all four values. Equality, hashing and the string form cover all four fields, so two states with
 * the same values are interchangeable.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

import com.dalvelin.app.base.MvvmState;

/**
 * State of radio stop fragment
 */
public final class RadioStopViewState implements MvvmState {
    /**
     * An Android string resource id, not the text itself; the view model picks one of two titles
     * based on whether the timer is active.
     */
    private final int titleTextResId;
    private final boolean isCancelTimerVisible;
    private final boolean isStartTimerVisible;
    private final boolean isTimerVisible;

    /**
     * Takes all four values explicitly in the order title, start, cancel, timer, which differs
     * from the field declaration order; three arguments are booleans, so swapping two of them
     * still compiles.
     */
    public final RadioStopViewState copy(int titleTextResId, boolean isStartTimerVisible, boolean isCancelTimerVisible, boolean isTimerVisible) {
        return new RadioStopViewState(titleTextResId, isStartTimerVisible, isCancelTimerVisible, isTimerVisible);
    }

    public final int getTitleTextResId() {
        return this.titleTextResId;
    }

    public final boolean isCancelTimerVisible() {
        return this.isCancelTimerVisible;
    }

    public final boolean isStartTimerVisible() {
        return this.isStartTimerVisible;
    }

    public final boolean isTimerVisible() {
        return this.isTimerVisible;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioStopViewState) {
                RadioStopViewState other = (RadioStopViewState) o;
                if (this.titleTextResId == other.titleTextResId && this.isStartTimerVisible == other.isStartTimerVisible && this.isCancelTimerVisible == other.isCancelTimerVisible && this.isTimerVisible == other.isTimerVisible) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in constructor order. For example, id 7 with flags
        // true, false, true gives ((7*31+1)*31+0)*31+1 = 209499; large ids overflow and wrap,
        // which is harmless for a hash.
        int result = this.titleTextResId * 31;
        int startTimerFlag = this.isStartTimerVisible ? 1 : 0;
        result = (result + startTimerFlag) * 31;
        int cancelTimerFlag = this.isCancelTimerVisible ? 1 : 0;
        result = (result + cancelTimerFlag) * 31;
        int timerFlag = this.isTimerVisible ? 1 : 0;
        return result + timerFlag;
    }

    public String toString() {
        return "RadioStopViewState(titleTextResId=" + this.titleTextResId + ", isStartTimerVisible=" + this.isStartTimerVisible + ", isCancelTimerVisible=" + this.isCancelTimerVisible + ", isTimerVisible=" + this.isTimerVisible + ")";
    }

    public RadioStopViewState(int titleTextResId, boolean isStartTimerVisible, boolean isCancelTimerVisible, boolean isTimerVisible) {
        super();
        this.titleTextResId = titleTextResId;
        this.isStartTimerVisible = isStartTimerVisible;
        this.isCancelTimerVisible = isCancelTimerVisible;
        this.isTimerVisible = isTimerVisible;
    }
}
