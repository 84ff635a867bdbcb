package com.dalvelin.app.features.tv_program;

import i.a.g.b.h_2;
import i.a.g.b.j_2;

import m.w;
import m.z;

/**
 * Each subscription builds a new HTTP client and sends one request.
 */
final class ProgramRequestEmitter implements j_2 {
   public static final ProgramRequestEmitter INSTANCE = new ProgramRequestEmitter();

   @Override
   public final void a(final h_2 emitter) {
      w client = new w();
      z.a builder = new z.a();
      builder.h("https://s.programma.space/channels/pokazz/program/nearest/");
      builder.a("Accept", "application/json");
      // The response is delivered asynchronously to ProgramCallback.
      client.s(builder.b()).a(new ProgramCallback(emitter));
   }
}
