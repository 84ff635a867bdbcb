/*
 * Shows one day's programs from a week schedule held as a list of per-day lists, picked by
 * dayOfWeek. setData and changeData store the data or the day and request a rebuild. Each build
 * adds one model per program with its start time and cleaned name, then tells the listener the
 * index of the first program flagged as current. isChangeDayEnabled is true only once a non-empty
 * schedule is set.
 */
package com.dalvelin.app.features.channel.epoxy;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.features.channel.WeekProgramItem;
import com.dalvelin.app.old_pattern.core.platform.DateFormatKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WeekProgramController extends EpoxyController {
  
  /**
   * The outer index is the day value from setData or changeData. The field is null until setData,
   * and while it is null builds add no models.
   */
  private List<? extends List<WeekProgramItem>> data;
  
  private int dayOfWeek;
  
  private final boolean isLight;
  
  private CurrentProgramListener listener;
  
  public WeekProgramController(Context context, boolean isLight) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.isLight = isLight;
  }
  
  @Override
  protected void buildModels() {
    List<? extends List<WeekProgramItem>> list = this.data;
    if (list != null) {
      // dayOfWeek must be a valid index into data, or List.get throws.
      List<WeekProgramItem> items = list.get(this.dayOfWeek);
      if (items != null)
        for (WeekProgramItem weekProgramItem : items) {
          WeekProgramModel weekProgramModel = new WeekProgramModel();
          weekProgramModel.id(weekProgramItem.hashCode());
          weekProgramModel.isCurrent(weekProgramItem.isCurrent());
          weekProgramModel.isPrevious(weekProgramItem.isPrevious());
          weekProgramModel.isLight(this.isLight);
          // startAt is multiplied by 1000 before formatting, so it is treated as seconds: a start
          // of 3600 becomes 3600000 ms. A null result from formatMillis is shown as an empty time.
          String time = DateFormatKt.formatMillis(weekProgramItem.getStartAt() * 1000, "HH:mm");
          if (time == null)
            time = ""; 
          weekProgramModel.time(time);
          // Removes every literal &nbsp; entity, matched case-sensitively, so "News&nbsp;Today"
          // becomes "NewsToday".
          weekProgramModel.name(StringsKt.replace(weekProgramItem.getName(), "&nbsp;", "", false));
          add(weekProgramModel);
        }  
    } 
    // Report the position of the program that is currently on air
    List<? extends List<WeekProgramItem>> allDays = this.data;
    List<WeekProgramItem> dayItems;
    if (allDays != null) {
      dayItems = allDays.get(this.dayOfWeek);
    } else {
      dayItems = null;
    } 
    WeekProgramItem currentItem = null;
    if (dayItems != null) {
      Iterator<WeekProgramItem> iterator = dayItems.iterator();
      while (iterator.hasNext()) {
        WeekProgramItem weekProgramItem = iterator.next();
        if (weekProgramItem.isCurrent()) {
          currentItem = weekProgramItem;
          break;
        } 
      } 
    } 
    if (currentItem != null) {
      CurrentProgramListener currentProgramListener = this.listener;
      if (currentProgramListener != null) {
        int position;
        if (dayItems != null) {
          // Models were added one per item in list order, so this index is also the model
          // position. For items [A, B(current), C] the listener gets 1.
          position = dayItems.indexOf(currentItem);
        } else {
          position = 0;
        } 
        // Called on every build that finds a current program, including rebuilds after changeData.
        currentProgramListener.onCurrentProgramFound(position);
      } 
    } 
  }
  
  public final void changeData(int dayOfWeek) {
    this.dayOfWeek = dayOfWeek;
    requestModelBuild();
  }
  
  public final boolean isChangeDayEnabled() {
    List<? extends List<WeekProgramItem>> list = this.data;
    boolean enabled = false;
    if (list != null && !list.isEmpty())
      enabled = true; 
    return enabled;
  }
  
  public final void setData(List<? extends List<WeekProgramItem>> data, int dayOfWeek) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.data = data;
    this.dayOfWeek = dayOfWeek;
    requestModelBuild();
  }
  
  public final void setListener(CurrentProgramListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }
  
  public static interface CurrentProgramListener {
    void onCurrentProgramFound(int position);
  }
}
