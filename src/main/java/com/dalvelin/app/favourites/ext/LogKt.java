package com.dalvelin.app.favourites.ext;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogKt {
    public static final boolean isLoggingEnabled() {
        return true;
    }

    /**
     * Both arguments must be non-null even though logging is always enabled.
     */
    public static final void log(String mess, String tag) {
        Intrinsics.checkNotNullParameter(mess, "mess");
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (isLoggingEnabled()) {
            Log.d(tag, mess);
        }
    }

    // Uses the "screens" tag when bit 2 of the mask marks the tag as omitted.
    public static void log$default(String str, String str2, int i, Object obj) {
        if ((i & 2) != 0) {
            str2 = "screens";
        }
        log(str, str2);
    }
}
