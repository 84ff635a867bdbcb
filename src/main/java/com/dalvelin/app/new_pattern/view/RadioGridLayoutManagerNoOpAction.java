package com.dalvelin.app.new_pattern.view;

import i.d0.c.a;
import i.d0.d.j_2;
import i.w;

/**
 * The default action, so an unset outOfBoundsAction does nothing.
 */
final class RadioGridLayoutManagerNoOpAction extends j_2 implements a<w> {
    public static final RadioGridLayoutManagerNoOpAction INSTANCE = new RadioGridLayoutManagerNoOpAction();

    RadioGridLayoutManagerNoOpAction() {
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
