package com.dalvelin.app.old_pattern.features.channels;

import i.d0.c.l_2;
import i.d0.d.i_2;
import i.d0.d.j_2;
import i.w;

/**
 * Single-argument function object that turns off the receiver passed to it.
 */
final class ReceiverDisabler extends j_2 implements l_2 {

    public static final ReceiverDisabler instance = new ReceiverDisabler();

    ReceiverDisabler() {
        // An arity of 1 matches the one argument that g accepts.
        super(1);
    }

    public final void disableReceiver(j.a.l.c_2 receiver) {
        i_2.e(receiver, "$receiver");
        receiver.b(false);
    }

    @Override
    public Object g(Object o) {
        disableReceiver((j.a.l.c_2) o);
        return w.a;
    }
}
