// Stand-in for Firebase Analytics (not served by the registry): an analytics service, not
// rebuilt; events are accepted and nothing is kept or sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /** The context is not read: the stand-in keeps nothing. */
    @NonNull
    public static FirebaseAnalytics getInstance(@Nullable Context context) {
        return INSTANCE;
    }

    /**
     * Empty here; Firebase Analytics records the event and uploads it.
     */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
    }

    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";

        protected Param() {
        }
    }
}
