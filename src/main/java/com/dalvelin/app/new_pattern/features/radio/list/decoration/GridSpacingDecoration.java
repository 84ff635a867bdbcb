/*
 * Spaces the items of a four-column grid so that both outer edges and each gap between columns get
 * the same 16 dp, with top spacing only on the first row.
 */
package com.dalvelin.app.new_pattern.features.radio.list.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.common.ext.ResourceUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing = (int) ResourceUtilsKt.dpToPx(16.0F);
    private final int spanCount = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        // Each column gives part of its left share to its right side, so neighbouring offsets add
        // up to one spacing. With a spacing of 48 px, column 0 gets left 48 and right 12, and
        // column 1 gets left 36 and right 24, so the gap between them is 12 + 36 = 48.
        outRect.left = this.spacing - column * this.spacing / this.spanCount;
        outRect.right = (column + 1) * this.spacing / this.spanCount;
        if (position < this.spanCount) {
            outRect.top = this.spacing;
        }

        outRect.bottom = this.spacing;
    }
}
