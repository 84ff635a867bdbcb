/*
 * Builds the program list for one day of a week schedule with Epoxy and reports where the program
 * now airing sits. data holds one list of programs per day, and dayOfWeek picks which list is
 * shown. setData replaces both, changeData switches only the day, and either one requests a
 * rebuild. After each build, the listener, if set, receives the index of the first program marked
 * current.
 */
package com.dalvelin.app.presentation.ui.show_tv_channel.epoxy;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.old_pattern.core.platform.DateFormatKt;
import com.dalvelin.app.presentation.ui.show_tv_channel.WeekProgramItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WeekProgramController extends EpoxyController {
   private List<? extends List<WeekProgramItem>> data;
   /**
    * This must be a valid index into data whenever data is set, because buildModels reads it with
    * get.
    */
   private int dayOfWeek;
   private WeekProgramController.ProgramIndexListener listener;
   private final boolean isLight;

   @Override
   protected void buildModels() {
      List<? extends List<WeekProgramItem>> days = this.data;
      int fallbackIndex = 0;
      if (days != null) {
         // With no data yet, nothing is built and no index is reported.
         Iterable<WeekProgramItem> programs = days.get(this.dayOfWeek);
         if (programs != null) {
            Iterator<WeekProgramItem> iterator = programs.iterator();

            while(iterator.hasNext()) {
               WeekProgramItem item = iterator.next();
               WeekProgramItemModel model = new WeekProgramItemModel();
               model.id(item.hashCode());
               model.current(item.isCurrent());
               model.previous(item.isPrevious());
               model.light(this.isLight);
               // startAt is in seconds and is scaled to milliseconds before formatting; for
               // example, 3600 becomes 3,600,000. A null formatting result shows as an empty time.
               String startTime = DateFormatKt.formatMillis(item.getStartAt() * 1000L, "HH:mm");
               if (startTime == null) {
                  startTime = "";
               }

               model.startTime(startTime);
               // Removes the literal "&nbsp;" entities from program names.
               model.name(StringsKt.replace(item.getName(), "&nbsp;", "", false));
               this.add(model);
            }
         }
      }

      List<? extends List<WeekProgramItem>> currentData = this.data;
      WeekProgramItem currentItem = null;
      List<WeekProgramItem> dayPrograms;
      if (currentData != null) {
         dayPrograms = currentData.get(this.dayOfWeek);
      } else {
         dayPrograms = null;
      }

      if (dayPrograms != null) {
         Iterator<WeekProgramItem> iterator = dayPrograms.iterator();

         while(iterator.hasNext()) {
            WeekProgramItem candidate = iterator.next();
            // Only the first program flagged current counts. For a day [A, B, C] with B current,
            // the listener receives 1; with none current, it is not called.
            if (candidate.isCurrent()) {
               currentItem = candidate;
               break;
            }
         }
      }

      if (currentItem != null) {
         WeekProgramController.ProgramIndexListener listener = this.listener;
         if (listener != null) {
            listener.onCurrentProgramIndex(dayPrograms != null ? dayPrograms.indexOf(currentItem) : fallbackIndex);
         }
      }

   }

   public final boolean isChangeDayEnabled() {
      Collection<?> data = this.data;
      // True only when a week list has been set and holds at least one day.
      return !(data == null || data.isEmpty());
   }

   public final void changeData(int day) {
      // The stored week is kept and rebuilt for the new day, so the same data can be browsed day
      // by day.
      this.dayOfWeek = day;
      this.requestModelBuild();
   }

   public final void setData(List<? extends List<WeekProgramItem>> data, int day) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
      this.dayOfWeek = day;
      this.requestModelBuild();
   }

   public final void setListener(WeekProgramController.ProgramIndexListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public WeekProgramController(Context context, boolean isLight) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.isLight = isLight;
   }

   public interface ProgramIndexListener {
      void onCurrentProgramIndex(int index);
   }
}
