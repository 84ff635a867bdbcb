/*
 * Grid layout manager that, when focus moves up from one of the first span-count adapter
 * positions, runs a replaceable action and keeps the current view instead of searching for a new
 * one.
 */
package com.dalvelin.app.new_pattern.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelsLayoutManagerNew extends GridLayoutManager {

    private Function0<Unit> outOfBoundsAction = ChannelsLayoutManagerNewNoOpAction.INSTANCE;

    public ChannelsLayoutManagerNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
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
