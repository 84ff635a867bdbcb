/*
 * Turns a week of program items into Epoxy models for one day and reports where the current
 * program sits. setData stores the per-day lists and changeData switches the day, and both request
 * a rebuild. In buildModels, one WeekProgramItemModel is added per item of the selected day. After
 * that, the listener gets the index of the first item marked current, if there is one.
 */
package com.dalvelin.app.old_pattern.features.channel.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.old_pattern.core.platform.DateFormatKt;
import com.dalvelin.app.old_pattern.features.channel.utils.WeekProgramItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Builds the program list of the selected day of the week.
 */
public final class WeekProgramController extends EpoxyController {
    /**
     * The outer index is the day of the week. It stays null until setData, and buildModels then
     * adds no models.
     */
    private List<? extends List<WeekProgramItem>> data;
    private int dayOfWeek;
    private WeekProgramController.WeekProgramListener listener;

    @Override
    protected void buildModels() {
        List<? extends List<WeekProgramItem>> data = this.data;
        if (data != null) {
            // dayOfWeek must be a valid index into data, or get throws IndexOutOfBoundsException
            // during the build.
            List<WeekProgramItem> dayData = data.get(dayOfWeek);
            if (dayData != null) {
                for (WeekProgramItem item : dayData) {
                    WeekProgramItemModel itemModel = new WeekProgramItemModel();
                    // The item's hash code becomes the model id, which Epoxy uses to match rows
                    // between rebuilds.
                    itemModel.ids(item.hashCode());

                    String program = item.getName();
                    // Removes the literal HTML entity "&nbsp;" from the title; the false argument
                    // makes the match case-sensitive.
                    program = kotlin.text.StringsKt.replace(program, "&nbsp;", "", false);
                    itemModel.setCurrent(item.isCurrent());
                    itemModel.setPrevious(item.isPrevious());
                    // getStartAt is in seconds and formatMillis takes milliseconds, so a start of
                    // 1,000 s is passed as 1,000,000 ms.
                    String time = DateFormatKt.formatMillis(item.getStartAt() * 1000, "HH:mm");
                    // A null formatted time is stored as an empty string, so bind never sees null
                    // here.
                    itemModel.setTime(time != null ? time : "");
                    itemModel.setProgram(program);
                    add(itemModel);
                }

            }
        }
        // Report the position of the currently airing program
        List<WeekProgramItem> dayItems = data != null ? data.get(dayOfWeek) : null;
        WeekProgramItem currentItem = null;
        if (dayItems != null) {
            for (WeekProgramItem dayItem : dayItems) {
                if (dayItem.isCurrent()) {
                    currentItem = dayItem;
                    break;
                }
            }
        }
        if (currentItem != null) {
            WeekProgramController.WeekProgramListener listener = this.listener;
            if (listener != null) {
                // indexOf returns the first entry equal to currentItem. The listener is called
                // only when a current item exists, and at most once per build.
                int position = dayItems != null ? (dayItems.indexOf(currentItem)) : 0;
                listener.onDaySelected(position);
            }
        }
    }

    /**
     * Keeps the stored data and changes only the day. An out-of-range day throws on the next
     * build, not here.
     */
    public final void changeData(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
        requestModelBuild();
    }

    /**
     * Whether there is program data to switch days in.
     *
     * @return status
     */
    public final boolean isChangeDayEnabled() {
        // True only after setData has stored a non-empty outer list.
        return !(data == null || data == null || data.isEmpty());
    }

    public final void setData(List<? extends List<WeekProgramItem>> data, int dayOfWeek) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.dayOfWeek = dayOfWeek;
        requestModelBuild();
    }

    public final void setListener(WeekProgramController.WeekProgramListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface WeekProgramListener {
        void onDaySelected(int position);
    }
}
