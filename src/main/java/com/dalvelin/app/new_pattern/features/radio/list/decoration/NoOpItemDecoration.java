/*
 * Item decoration that adds no spacing: it only checks its arguments and leaves the offset
 * rectangle as it receives it.
 */
package com.dalvelin.app.new_pattern.features.radio.list.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Null arguments fail fast; no field of outRect is written.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
    }
}
