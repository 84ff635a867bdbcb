package com.dalvelin.app.common.ext;

import android.view.View;
import android.widget.ScrollView;

import com.dalvelin.app.favourites.ext.ViewVisibilityKt;

/**
 * View setters for Java callers: visibility, height and scrolling.
 */
public final class ViewUtils {

    /**
     * Not instantiable; static helpers only.
     */
    private ViewUtils() {
    }

    public static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the view: INVISIBLE, keeping its space, when keepSpace is set, else GONE.
     */
    public static void setVisibilityFlag(View view, boolean keepSpace) {
        view.setVisibility(keepSpace ? View.INVISIBLE : View.GONE);
    }

    /**
     * GONE when not visible, the same as setVisible.
     */
    public static void setVisibilityGone(View view, boolean visible) {
        ViewVisibilityKt.setVisibleOrGone(view, visible);
    }

    /**
     * INVISIBLE when not visible, so the view keeps its space in the layout.
     */
    public static void setVisibilityInvisible(View view, boolean visible) {
        ViewVisibilityKt.setVisibleOrInvisible(view, visible);
    }

    /**
     * Same behaviour as setVisibilityGone.
     */
    public static void setVisible(View view, boolean visible) {
        ViewVisibilityKt.setVisibleOrGone(view, visible);
    }

    /**
     * Scrolls the view's content by dy pixels, smoothly.
     */
    public static void handleScroll(ScrollView scrollView, int dy) {
        // A negative dy scrolls up. The scroll is animated, not immediate.
        scrollView.smoothScrollBy(0, dy);
    }
}
