/*
 * Creates a fresh TvProgramController on each call. TvProgramFragment hands the singleton INSTANCE
 * to LazyKt.lazy, so it runs once per fragment.
 */
package com.dalvelin.app.features.tv_program;

import com.dalvelin.app.features.tv_program.epoxy.TvProgramController;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ControllerFactory extends Lambda<TvProgramController> implements Function0<TvProgramController> {
   public static final ControllerFactory INSTANCE = new ControllerFactory();

   ControllerFactory() {
      super(0);
   }

   @Override
   public final TvProgramController invoke() {
      return new TvProgramController();
   }
}
