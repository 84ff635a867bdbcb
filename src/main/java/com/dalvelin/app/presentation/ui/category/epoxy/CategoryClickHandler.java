/*
 * Click callback made for each category row; it forwards that row's item to the controller's
 * listener.
 */
package com.dalvelin.app.presentation.ui.category.epoxy;

import com.dalvelin.app.presentation.ui.category.CategoryItem;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class CategoryClickHandler extends Lambda implements Function0 {
   final CategoryItem item;
   final CategoryController controller;

   CategoryClickHandler(CategoryItem item, CategoryController controller) {
      super(0);
      this.item = item;
      this.controller = controller;
   }

   /**
    * The listener is read when the click happens, so one set after the rows were built still gets
    * the event. With none set, the click is dropped.
    */
   public final void invokeCategoryClick() {
      CategoryController.CategoryClickListener clickListener = this.controller.listener;
      if (clickListener != null) {
         clickListener.onCategoryClicked(this.item);
      }

   }

   @Override
   public Object invoke() {
      invokeCategoryClick();
      return Unit.INSTANCE;
   }
}
