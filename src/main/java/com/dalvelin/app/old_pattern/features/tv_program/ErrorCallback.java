/*
 * Stateless two-argument error handler passed with the channel request in TvProgramViewModel. One
 * shared instance is enough because it keeps no fields.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import com.google.firebase.database.DatabaseError;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ErrorCallback extends Lambda implements Function2 {
    public static final ErrorCallback instance = new ErrorCallback();

    ErrorCallback() {
        super(2);
    }

    // Channel loading errors are ignored.
    public final void onDatabaseError(DatabaseError cause, Throwable throwable) {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts run before the empty handler, so arguments of other types fail with
        // ClassCastException.
        onDatabaseError((DatabaseError) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }
}
