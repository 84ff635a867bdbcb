/*
 * Sends a debug-level message, with an optional throwable, to Android's Log under the given tag; a
 * null tag or message throws before anything is logged.
 */
package com.dalvelin.app.common;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLogKt {

    public static final void debugLog(final String tag, final String message,
                                      final Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d(tag, message, throwable);
    }
}
