/*
 * Configures the JSON parser for program responses. The shared CONFIGURER sets the builder to
 * ignore unknown keys and accept lenient input, so extra fields or loosely formatted values do not
 * fail decoding.
 */
package com.dalvelin.app.features.tv_program;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

final class ClientConfigurer extends Lambda implements Function1 {
   public static final ClientConfigurer CONFIGURER = new ClientConfigurer();

   ClientConfigurer() {
      super(1);
   }

   public final void configure(JsonBuilder builder) {
      builder.setIgnoreUnknownKeys(true);
      builder.setLenient(true);
   }

   @Override
   public Object invoke(Object builder) {
      this.configure((JsonBuilder)builder);
      return Unit.INSTANCE;
   }
}
