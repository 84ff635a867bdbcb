/*
 * Chainable setters for a channel-row model; each returns the builder so the next call can follow.
 * Besides the id, it sets the four row values: channel name, click callback, icon path and program
 * list.
 */
package com.dalvelin.app.old_pattern.features.tv_program.epoxy;

import com.dalvelin.app.old_pattern.features.tv_program.ProgramItem;

import kotlin.Unit;

import java.util.List;

public interface TvProgramItemModelBuilder {
    TvProgramItemModelBuilder id(Number... ids);

    TvProgramItemModelBuilder channelName(String channelName);

    TvProgramItemModelBuilder click(kotlin.jvm.functions.Function0<Unit> click);

    TvProgramItemModelBuilder iconPath(String iconPath);

    TvProgramItemModelBuilder program(List<ProgramItem> program);
}
