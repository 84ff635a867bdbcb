/*
 * Abstract base for the category screen's MVVM actions; subclasses such as CategoryClickedAction
 * pass null to the marker constructor.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import com.dalvelin.app.base.MvvmAction;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RadioCategoryAction implements MvvmAction {
   private RadioCategoryAction() {
   }

   public RadioCategoryAction(DefaultConstructorMarker marker) {
      this();
   }
}
