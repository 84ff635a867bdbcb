package com.dalvelin.app.features.category.epoxy;

import com.dalvelin.app.features.category.CategoryItem;

import k.s;
import k.x.d.h_2;

/**
 * Click callback bound to one category; it reads the controller's listener at click time, not when
 * the row was built.
 */
final class CategoryItemClickAction extends h_2 implements k.x.c.a {
  
  final CategoryItem item;
  
  final CategoryController controller;
  
  CategoryItemClickAction(CategoryItem item, CategoryController categoryController) {
    super(0);
    this.item = item;
    this.controller = categoryController;
  }
  
  public final void notifyItemClicked() {
    CategoryController.CategoryItemClickListener listener = this.controller.listener;
    // No listener set means the click is ignored.
    if (listener != null)
      listener.onItemClick(CategoryItemClickAction.this.item); 
  }
  
  @Override
  public Object b() {
    notifyItemClicked();
    return s.a;
  }
}
