package com.dalvelin.app.new_pattern.features.radio_category;

import com.dalvelin.app.base.MvvmAction;

/**
 * Base for actions sent from the category screen. Subclasses pass a null marker.
 */
public abstract class RadioCategoryAction implements MvvmAction {
   private RadioCategoryAction() {
   }

   public RadioCategoryAction(i.d0.d.g_2 marker) {
      this();
   }
}
