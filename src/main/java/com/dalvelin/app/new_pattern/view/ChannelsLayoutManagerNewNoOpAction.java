/*
 * Kotlin zero-argument function that does nothing and returns Unit, held as a singleton and used
 * as the default out-of-bounds action of ChannelsLayoutManagerNew.
 */
package com.dalvelin.app.new_pattern.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ChannelsLayoutManagerNewNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ChannelsLayoutManagerNewNoOpAction INSTANCE = new ChannelsLayoutManagerNewNoOpAction();

    ChannelsLayoutManagerNewNoOpAction() {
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
