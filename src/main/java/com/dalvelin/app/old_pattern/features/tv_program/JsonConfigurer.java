package com.dalvelin.app.old_pattern.features.tv_program;

import i.d0.c.l_2;
import i.d0.d.i_2;
import i.d0.d.j_2;
import i.w;

/**
 * Both decoder flags are switched on for every program fetch.
 */
final class JsonConfigurer extends j_2 implements l_2 {
    public static final JsonConfigurer instance = new JsonConfigurer();

    JsonConfigurer() {
        super(1);
    }

    public final void configureJson(j.a.l.c_2 receiver) {
        i_2.e(receiver, "$receiver");
        receiver.d(true);
        receiver.c(true);
    }

    @Override
    public Object g(Object obj) {
        configureJson((j.a.l.c_2) obj);
        return w.a;
    }
}
