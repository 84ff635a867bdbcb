package com.dalvelin.app.old_pattern.features.channels;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts a task failure and ignores it; the exception is never logged or rethrown.
 */
final class NoOpFailureListener implements OnFailureListener {

    public static final NoOpFailureListener instance = new NoOpFailureListener();

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The failure is ignored; only an empty string is printed.
        System.out.print("");
    }
}
