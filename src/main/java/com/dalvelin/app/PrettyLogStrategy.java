package com.dalvelin.app;

import android.util.Log;

import kotlin.jvm.internal.Ref.IntRef;
import com.orhanobut.logger.LogStrategy;

final class PrettyLogStrategy implements LogStrategy {
    private final IntRef counter;

    private final String[] separators;

    /**
     * The counter picks which separator goes before the tag of the next line.
     */
    PrettyLogStrategy(IntRef counter, String[] separators) {
        this.counter = counter;
        this.separators = separators;

    }

    // Consecutive lines get alternating tags, so that logcat shows each line instead of folding
    // lines with the same tag together.
    @Override
    public void log(int priority, String tag, String message) {
        counter.element ^= 1;
        Log.println(priority, separators[counter.element] + tag, message);
    }

}
