/*
 * Grid layout manager built from a span count that catches upward focus moves from the first
 * span-count positions and runs a settable action instead, leaving focus on the current view.
 */
package com.dalvelin.app.new_pattern.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RadioGridLayoutManager extends GridLayoutManager {

    private Function0<Unit> outOfBoundsAction = RadioGridLayoutManagerNoOpAction.INSTANCE;

    public RadioGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        try {
            int position = getPosition(focused);
            int count = getSpanCount();
            // Moving up from the first row triggers the action instead of a focus search
            if (position >= 0 && position < count && direction == View.FOCUS_UP) {
                outOfBoundsAction.invoke();
            } else {
                focused = super.onInterceptFocusSearch(focused, direction);
            }
        } catch (Throwable t) {
            focused = super.onInterceptFocusSearch(focused, direction);
        }
        return focused;
    }

    public final void setOutOfBoundsAction(Function0<Unit> outOfBoundsAction) {
        this.outOfBoundsAction = outOfBoundsAction;
    }

}
