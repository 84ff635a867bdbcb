/*
 * Builds a new TvProgramController on each invoke. TvProgramFragment hands this shared instance to
 * a Kotlin lazy, so each fragment gets one controller, built on first use.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import com.dalvelin.app.old_pattern.features.tv_program.epoxy.TvProgramController;

import kotlin.jvm.internal.Lambda;

final class ControllerProvider extends Lambda<TvProgramController> implements kotlin.jvm.functions.Function0<TvProgramController> {
    public static final ControllerProvider instance = new ControllerProvider();

    ControllerProvider() {
        super(0);
    }

    @Override
    public final TvProgramController invoke() {
        return new TvProgramController();
    }
}
