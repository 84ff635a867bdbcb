package com.dalvelin.app.common;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLogKt {

    public static final void debugLog(final String tag, final String message,
                                      final Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        // Throwable may be null, in which case only the message is logged.
        Log.d(tag, message, throwable);
    }

    /**
     * debugLog with the throwable left out when bit 4 of the mask is set, as Kotlin callers that
     * omit it compile to.
     */
    public static final void debugLog(final String tag, final String message,
                                      final Throwable throwable, final int mask, final Object marker) {
        debugLog(tag, message, (mask & 4) != 0 ? null : throwable);
    }

    public static void debugLog$default(String tag, String message, Throwable throwable, int mask,
                                        Object marker) {
        debugLog(tag, message, throwable, mask, marker);
    }
}
