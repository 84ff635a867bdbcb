/*
 * Fades views in and out with ViewPropertyAnimator and toggles their visibility with or without
 * animation. Each entry point first cancels any running animation on the view, so a new request
 * replaces the old one. fadeOut leaves a hidden view at alpha 1, fadeIn resumes from whatever
 * partial alpha a cancelled fade left, and toggleVisibility chooses between the two fades at 200
 * ms or switches visibility at once.
 */
package com.dalvelin.app.common;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.dalvelin.app.common.ext.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationsKt {
    public static final void fadeIn(final View view, final long duration,
                                    final Function0<Unit> endAction) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.animate().cancel();
        boolean gone = view.getVisibility() == View.GONE;
        // A view that is already shown at full alpha is left alone; a VISIBLE view at alpha 0.4,
        // as a cancelled fade-out leaves it, still fades from 0.4 to 1.
        if (!gone && view.getVisibility() != View.INVISIBLE &&
                view.getAlpha() == 1.0f) {
            return;
        }
        // A hidden view at full alpha would pop in, so it starts from 0; a partial alpha is kept
        // as the starting point.
        view.setAlpha(view.getAlpha() == 1.0f ? 0.0f : view.getAlpha());
        ViewUtils.makeVisible(view);
        ViewPropertyAnimator animator = view.animate().alpha(1.0f);
        Intrinsics.checkNotNullExpressionValue(animator, "animator");
        animator.setDuration(duration);
        if (endAction != null) {
            animator.withEndAction(new Runnable() {

                @Override
                public final void run() {
                    endAction.invoke();
                }
            });
        }
    }

    public static final void fadeOut(final View view, final boolean hide, final long duration,
                                     final Function0<Unit> endAction) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.animate().cancel();
        boolean visible = view.getVisibility() == View.VISIBLE;
        // Only a VISIBLE view is faded; in every other case nothing happens and endAction is not
        // called.
        if (visible) {
            ViewPropertyAnimator animator = view.animate().alpha(0.0f).withEndAction(
                    new Runnable() {

                        @Override
                        public final void run() {
                            ViewUtils.setVisibilityFlag(view, !hide);
                            // Alpha is restored after hiding so the view is opaque when it is next
                            // shown without a fade.
                            view.setAlpha(1.0f);
                            if (endAction != null) {
                                endAction.invoke();
                            }
                        }
                    });
            Intrinsics.checkNotNullExpressionValue(animator, "animator");
            animator.setDuration(duration);
        }
    }

    public static final void toggleVisibility(boolean animated, View view, boolean visible,
                                              boolean gone) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.animate().cancel();
        boolean shown = view.getVisibility() == View.VISIBLE;
        // Example: asking to hide an INVISIBLE view at alpha 1 returns here; at alpha 0.5 the call
        // goes on.
        if (shown == visible && view.getAlpha() == 1.0f) {
            return;
        }
        if (animated) {
            if (visible) {
                fadeIn(view, 200, null);
            } else {
                // gone is passed on as fadeOut's hide flag.
                fadeOut(view, gone, 200, null);
            }
        } else if (gone) {
            ViewUtils.setVisibilityGone(view, visible);
        } else {
            ViewUtils.setVisibilityInvisible(view, visible);
        }
    }

    /**
     * toggleVisibility with gone left to its default, true, when bit 8 of the mask is set, as
     * callers that omit it compile to.
     */
    public static final void toggleVisibility(boolean animated, View view, boolean visible,
                                              boolean gone, int mask, Object marker) {
        // Example: mask 8 with gone false passes true; mask 0 passes gone as given; marker is not
        // used.
        toggleVisibility(animated, view, visible, (mask & 8) != 0 || gone);
    }
}
