/*
 * Shared no-op Kotlin function that RadioGridLayoutManager starts with, so its action field is set
 * before any caller supplies one; invoke just returns Unit.
 */
package com.dalvelin.app.new_pattern.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RadioGridLayoutManagerNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final RadioGridLayoutManagerNoOpAction INSTANCE = new RadioGridLayoutManagerNoOpAction();

    RadioGridLayoutManagerNoOpAction() {
        super(0);
    }

    public final void doNothing() {
        // no-op
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
