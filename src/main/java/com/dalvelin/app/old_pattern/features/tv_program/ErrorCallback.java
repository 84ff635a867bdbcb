package com.dalvelin.app.old_pattern.features.tv_program;

import com.google.firebase.database.DatabaseError;

import i.d0.c.p;
import i.d0.d.j_2;
import i.w;

/**
 * Shared error handler for channel loading.
 */
final class ErrorCallback extends j_2 implements p {
    public static final ErrorCallback instance = new ErrorCallback();

    ErrorCallback() {
        super(2);
    }

    // Channel loading errors are ignored.
    public final void onDatabaseError(DatabaseError cause, Throwable throwable) {
    }

    @Override
    public Object i(Object obj, Object obj2) {
        onDatabaseError((DatabaseError) obj, (Throwable) obj2);
        return w.a;
    }
}
