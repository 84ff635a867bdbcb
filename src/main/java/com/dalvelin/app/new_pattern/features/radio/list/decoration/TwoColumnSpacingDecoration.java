/*
 * Spaces the items of a two-column grid by layout position. Both outer edges and the gap between
 * the columns get 16 dp, every item gets 16 dp below it, and only the first row gets 16 dp above.
 */
package com.dalvelin.app.new_pattern.features.radio.list.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.common.ext.ResourceUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TwoColumnSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public TwoColumnSpacingDecoration() {
        this.spacing = (int) ResourceUtilsKt.dpToPx(16.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Even positions are taken as the left column, which holds as long as every item fills one
        // cell, counting from position 0.
        int position = parent.getChildLayoutPosition(view);
        int horizontalSpacing;
        if (position % 2 == 0) {
            outRect.left = this.spacing;
            // With a spacing of 48 px, an even item gets left 48 and right 24, and an odd item
            // gets left 24 and right 48, so the middle gap is 24 + 24 = 48.
            horizontalSpacing = this.spacing / 2;
        } else {
            horizontalSpacing = this.spacing;
            outRect.left = this.spacing / 2;
        }

        outRect.right = horizontalSpacing;
        outRect.bottom = this.spacing;
        if (position == 0 || position == 1) {
            outRect.top = this.spacing;
        }
    }

}
