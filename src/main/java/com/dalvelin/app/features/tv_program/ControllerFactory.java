package com.dalvelin.app.features.tv_program;

import com.dalvelin.app.features.tv_program.epoxy.TvProgramController;

import k.x.d.h_2;

/**
 * Stateless factory used by the lazy controller delegate.
 */
final class ControllerFactory extends h_2<TvProgramController> implements k.x.c.a<TvProgramController> {
   public static final ControllerFactory INSTANCE = new ControllerFactory();

   ControllerFactory() {
      super(0);
   }

   @Override
   public final TvProgramController b() {
      return new TvProgramController();
   }
}
