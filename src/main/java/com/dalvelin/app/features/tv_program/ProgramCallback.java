package com.dalvelin.app.features.tv_program;

import i.a.g.b.h_2;

import java.io.IOException;
import java.util.Map;

import k.t.z;
import k.x.d.t;

import l.a.m.i_2;

import m.b0;
import m.c0;
import m.e_2;
import m.f_2;

public final class ProgramCallback implements f_2 {
   final h_2 emitter;

   ProgramCallback(h_2 emitter) {
      this.emitter = emitter;
   }

   @Override
   public void a(e_2 call, b0 response) {
      try {
         l.a.m.a json = i_2.b(null, ClientConfigurer.CONFIGURER, 1, null);
         l.a.b serializer = l.a.i.a.b(l.a.i.a.d(t.a), l.a.i.a.a(ProgramItem.Companion.serializer()));
         c0 body = response.a();
         String text;
         // An empty body is parsed as an empty list
         if (body == null || (text = body.k()) == null) {
            text = "[]";
         }

         Map programs = (Map)json.a(serializer, text);
         this.emitter.onSuccess(programs);
      } catch (Exception e) {
         String localizedMessage = e.getLocalizedMessage();
         System.out.print((Object)localizedMessage);
      }
   }

   @Override
   public void b(e_2 call, IOException e) {
      // Signals the error first, then also an empty map as success.
      this.emitter.b((Throwable)e);
      this.emitter.onSuccess(z.e());
   }
}
