// Stand-in for Firebase Crashlytics (not served by the registry): a crash-report service, not
// rebuilt; a recorded exception is only written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        // Only logged here; Crashlytics reports it as a non-fatal issue.
        Log.w("FirebaseCrashlytics", "recordException", throwable);
    }
}
