/*
 * Kotlin no-argument function given to a category model as its click callback. invoke forwards the
 * bound item to the controller's current listener and returns Unit, and nothing happens when no
 * listener is set.
 */
package com.dalvelin.app.features.category.epoxy;

import com.dalvelin.app.features.category.CategoryItem;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class CategoryItemClickAction extends Lambda implements Function0 {
  
  final CategoryItem item;
  
  final CategoryController controller;
  
  CategoryItemClickAction(CategoryItem item, CategoryController categoryController) {
    super(0);
    this.item = item;
    this.controller = categoryController;
  }
  
  public final void notifyItemClicked() {
    CategoryController.CategoryItemClickListener listener = this.controller.listener;
    if (listener != null)
      listener.onItemClick(CategoryItemClickAction.this.item); 
  }
  
  @Override
  public Object invoke() {
    notifyItemClicked();
    return Unit.INSTANCE;
  }
}
