/*
 * Turns a list of program items into one row model per item, carrying the item's name and a start
 * time reduced from a full date-time to hours and minutes. setData stores the list and requests a
 * rebuild, and buildModels then reads the stored list. Before the first setData the list is null,
 * and no rows are built.
 */
package com.dalvelin.app.old_pattern.features.tv_program.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.old_pattern.core.platform.DateFormatKt;
import com.dalvelin.app.old_pattern.features.tv_program.ProgramItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class TvProgramInnerController extends EpoxyController {
    private List<ProgramItem> list;

    @Override
    protected void buildModels() {
        List<ProgramItem> programsList = list;
        if (programsList != null) {
            for (ProgramItem item : programsList) {
                InnerItemModel model = new InnerItemModel();
                // The row id is the item's hashCode, passed as a single Number.
                model.id(new Number[]{item.hashCode()});
                model.name(item.getName());
                // The start string is parsed with a year-month-day hours:minutes:seconds pattern
                // and then formatted as hours:minutes, so a start of 20:15:00 shows as 20:15.
                Date date = DateFormatKt.parseDateWithDefaults(item.getStartAt(), "yyyy-MM-dd HH:mm:ss", null, null, null, 28, null);
                String time;
                // If parsing or formatting yields null, the time falls back to an empty string, so
                // rows built here never carry a null time into bind.
                if (date == null || (time = DateFormatKt.formatDateWithDefaults(date, "HH:mm", null, null, 6, null)) == null) {
                    time = "";
                }
                model.time(time);
                add(model);
            }
        }
    }

    /**
     * Rejects a null list, stores it, and schedules buildModels through requestModelBuild.
     */
    public final void setData(List<ProgramItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        requestModelBuild();
    }
}
