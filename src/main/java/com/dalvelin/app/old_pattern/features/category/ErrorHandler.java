/*
 * Shared stateless callback passed as the error handler when categories are loaded; it receives
 * the database error and a throwable, and returns Unit.
 */
package com.dalvelin.app.old_pattern.features.category;

import com.google.firebase.database.DatabaseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ErrorHandler extends Lambda<Unit> implements Function2<DatabaseError, Throwable, Unit> {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    ErrorHandler() {
        // An arity of 2 matches the two parameters of invoke.
        super(2);
    }

    @Override
    public Unit invoke(DatabaseError databaseError, Throwable th) {
        handle(databaseError, th);
        return Unit.INSTANCE;
    }

    public final void handle(DatabaseError databaseError, Throwable th) {
        // Loading errors are ignored.
    }
}
