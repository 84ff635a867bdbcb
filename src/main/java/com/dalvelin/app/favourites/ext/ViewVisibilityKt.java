/*
 * Two helpers that accept a null view and show or hide it. One hides with GONE, which gives up the
 * view's layout space; the other hides with INVISIBLE, which keeps it.
 */
package com.dalvelin.app.favourites.ext;

import android.view.View;

public final class ViewVisibilityKt {
    /**
     * A null view is ignored. For example, setVisibleOrGone(v, false) sets v to GONE so that
     * neighbouring views take over its space.
     */
    public static final void setVisibleOrGone(View $this$setVisibleOrGone, boolean visible) {
        if (!visible) {
            if ($this$setVisibleOrGone != null) {
                $this$setVisibleOrGone.setVisibility(View.GONE);
            }
        } else if ($this$setVisibleOrGone != null) {
            $this$setVisibleOrGone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides with INVISIBLE, so the view still occupies its space in the layout.
     */
    public static final void setVisibleOrInvisible(View $this$setVisibleOrInvisible, boolean visible) {
        if (!visible) {
            if ($this$setVisibleOrInvisible != null) {
                $this$setVisibleOrInvisible.setVisibility(View.INVISIBLE);
            }
        } else if ($this$setVisibleOrInvisible != null) {
            $this$setVisibleOrInvisible.setVisibility(View.VISIBLE);
        }
    }
}
