package com.dalvelin.app.old_pattern.features.tv_program;

import g.a.g.b.h_2;
import g.a.g.b.j_2;

import i.d0.d.i_2;

import k.a0;
import k.x;

/**
 * Emits a map of program lists keyed by string; the request is asynchronous and a new client is
 * built per call.
 */
final class ProgramFetcher<T> implements j_2 {
    public static final ProgramFetcher instance = new ProgramFetcher<>();

    @Override
    public final void a(h_2 emitter) {
        x client = new x();
        a0.a builder = new a0.a();
        builder.h(System.getProperty("tv.program.now.url", "https://s.programma.space/channels/pokazz/program/nearest/"));
        builder.a("Accept", "application/json");
        a0 request = builder.b();
        i_2.d(request, "Request.Builder()\n      …\n                .build()");
        client.a(request).i(new ProgramResponseCallback(emitter));
    }
}
