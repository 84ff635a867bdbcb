/*
 * Abstract base for the events the category fragment handles in handleEvent; subclasses pass null
 * to the marker constructor.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import com.dalvelin.app.base.MvvmEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RadioCategoryEvent implements MvvmEvent {
   private RadioCategoryEvent() {
   }

   public RadioCategoryEvent(DefaultConstructorMarker marker) {
      this();
   }
}
