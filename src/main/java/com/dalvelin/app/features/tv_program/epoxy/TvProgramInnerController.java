/*
 * Turns a stored list of program items into Epoxy row models showing each item's name and start
 * time. setData stores the list and requests a rebuild, and buildModels later reads that same
 * field, so a null list simply yields no rows.
 */
package com.dalvelin.app.features.tv_program.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.features.tv_program.ProgramItem;
import com.dalvelin.app.old_pattern.core.platform.DateFormatKt;

import java.util.Date;
import java.util.List;

public final class TvProgramInnerController extends EpoxyController {

    private List<ProgramItem> list;

    @Override
    protected void buildModels() {
        List<ProgramItem> localList = this.list;
        if (localList != null) {
            for (ProgramItem programItem : localList) {

                ProgramItemModel model = new ProgramItemModel();
                // The item's hashCode is the model id, so equal items get equal ids.
                model.id(programItem.hashCode());
                model.name(programItem.getName());

                // Start time is shown as "HH:mm", or left empty when it cannot be parsed or formatted
                String time = "";
                // The start value must match "yyyy-MM-dd HH:mm:ss"; one ending in 18:30:00 is
                // shown as "18:30".
                final Date date = DateFormatKt.parseDateWithDefaults(programItem.getStartAt(), "yyyy-MM-dd HH:mm:ss", null, null, null, 28, null);
                if(date != null) {
                    String formatted = DateFormatKt.formatDateWithDefaults(date, "HH:mm", null, null, 6, null);
                    if (formatted != null) {
                        time = formatted;
                    }
                }
                model.time(time);

                add(model);
            }
        }
    }

    public final void setData(List<ProgramItem> list) {
        this.list = list;

        // Schedules buildModels, which picks up the list just stored.
        requestModelBuild();
    }

}
