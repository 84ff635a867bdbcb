package com.dalvelin.app.old_pattern.features.tv_program;

import com.dalvelin.app.old_pattern.features.tv_program.epoxy.TvProgramController;

import i.d0.d.j_2;

/**
 * Shared stateless producer; each call returns a new controller, so callers keep one through the
 * lazy.
 */
final class ControllerProvider extends j_2<TvProgramController> implements i.d0.c.a<TvProgramController> {
    public static final ControllerProvider instance = new ControllerProvider();

    ControllerProvider() {
        super(0);
    }

    @Override
    public final TvProgramController b() {
        return new TvProgramController();
    }
}
