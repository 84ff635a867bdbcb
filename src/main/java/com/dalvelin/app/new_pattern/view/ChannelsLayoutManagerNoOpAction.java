package com.dalvelin.app.new_pattern.view;

import i.d0.c.a;
import i.d0.d.j_2;
import i.w;

/**
 * The default action, so the layout never calls through null before an action is set.
 */
final class ChannelsLayoutManagerNoOpAction extends j_2 implements a<w> {
    public static final ChannelsLayoutManagerNoOpAction INSTANCE = new ChannelsLayoutManagerNoOpAction();

    ChannelsLayoutManagerNoOpAction() {
        super(0);
    }

    public final void doNothing() {
        // no-op
    }

    @Override
    public w b() {
        doNothing();
        return w.a;
    }
}
