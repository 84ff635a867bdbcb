package com.dalvelin.app.features.tv_program;

import k.s;
import k.x.c.l_2;
import k.x.d.h_2;

/**
 * Configures the JSON parser with two flags enabled.
 */
final class ClientConfigurer extends h_2 implements l_2 {
   public static final ClientConfigurer CONFIGURER = new ClientConfigurer();

   ClientConfigurer() {
      super(1);
   }

   public final void configure(l.a.m.c_2 builder) {
      builder.d(true);
      builder.c(true);
   }

   @Override
   public Object f(Object builder) {
      this.configure((l.a.m.c_2)builder);
      return s.a;
   }
}
