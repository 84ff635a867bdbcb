package com.dalvelin.app.util;

import android.content.Context;
import android.content.DialogInterface;

import com.dalvelin.app.favourites.ProgressDialogHelper;

/**
 * The progress dialog of a cache operation: favourites.ProgressDialogHelper's delayed dialog under
 * the name the settings screen uses. start shows it after a delay, finish hides it.
 */
public final class CacheSession {
    /**
     * ProgressDialogHelper's own delay when the caller leaves it to the default.
     */
    private static final long DEFAULT_DELAY = 200L;

    /**
     * Each session has its own helper, so finish hides only this session's dialog.
     */
    private final ProgressDialogHelper helper = new ProgressDialogHelper();

    /**
     * The form a Kotlin call with default arguments takes: bit 1 of mask leaves onCancel to its
     * default (none), bit 3 the delay.
     */
    public static void start(CacheSession session, Context context, DialogInterface.OnCancelListener onCancel,
                             boolean cancellable, long delay, int mask, Object unused) {
        // Mask 10 (8 | 2) drops onCancel and uses DEFAULT_DELAY. Mask 0 passes both as given. A
        // null session throws NullPointerException.
        session.helper.showDelayed(
                context,
                (mask & 2) != 0 ? null : onCancel,
                cancellable,
                (mask & 8) != 0 ? DEFAULT_DELAY : delay);
    }

    public void finish() {
        helper.hide();
    }
}
