package com.dalvelin.app.presentation.ui.show_tv_channel.epoxy;

import com.dalvelin.app.features.channel.epoxy.WeekProgramModel;

/**
 * A programme of WeekProgramController: the features/ programme row, with the setters under the
 * names it calls.
 */
public class WeekProgramItemModel extends WeekProgramModel {

    /**
     * Each setter returns this subclass, so a chain can continue with the other names here.
     */
    public WeekProgramItemModel startTime(String value) {
        time(value);
        return this;
    }

    public WeekProgramItemModel previous(boolean value) {
        isPrevious(value);
        return this;
    }

    public WeekProgramItemModel current(boolean value) {
        isCurrent(value);
        return this;
    }

    public WeekProgramItemModel light(boolean value) {
        isLight(value);
        return this;
    }
}
