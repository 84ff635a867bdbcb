package com.dalvelin.app.new_pattern.features.radio.list.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i.d0.d.i_2;

/**
 * Checks its arguments but adds no offsets, for lists that need no spacing.
 */
public final class NoOpItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        i_2.e(outRect, "outRect");
        i_2.e(view, "view");
        i_2.e(parent, "parent");
        i_2.e(state, "state");
    }
}
