/*
 * Debug logging helper that sends messages to Log.d, gated by isLoggingEnabled.
 */
package com.dalvelin.app.favourites.ext;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogKt {
    /**
     * Always returns true, so log writes every message it receives.
     */
    public static final boolean isLoggingEnabled() {
        return true;
    }

    /**
     * Takes the message first and the tag second, the reverse of Log.d's argument order.
     */
    public static final void log(String mess, String tag) {
        Intrinsics.checkNotNullParameter(mess, "mess");
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (isLoggingEnabled()) {
            Log.d(tag, mess);
        }
    }
}
