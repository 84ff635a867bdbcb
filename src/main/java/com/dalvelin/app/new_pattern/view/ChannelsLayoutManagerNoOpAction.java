/*
 * Singleton zero-argument Kotlin function used as ChannelsLayoutManager's default out-of-bounds
 * action; invoking it has no effect and returns Unit.
 */
package com.dalvelin.app.new_pattern.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ChannelsLayoutManagerNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ChannelsLayoutManagerNoOpAction INSTANCE = new ChannelsLayoutManagerNoOpAction();

    ChannelsLayoutManagerNoOpAction() {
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
