/*
 * Turns a list of category items into one Epoxy model per item, each showing the item's title in
 * the light or dark style fixed at construction. The data starts empty, so nothing is built until
 * setData supplies a list and requests a rebuild. Each model's click callback is a
 * CategoryItemClickAction, which looks up the listener only when the click happens.
 */
package com.dalvelin.app.features.category.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.features.category.CategoryItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryController extends EpoxyController {
  
  private List<CategoryItem> data;
  
  private final boolean isLight;
  
  /**
   * Package-private so CategoryItemClickAction can read it at click time. A listener set after the
   * models are built still receives clicks, and while it is null clicks are dropped.
   */
  CategoryController.CategoryItemClickListener listener;
  
  public CategoryController(boolean isLight) {
    this.isLight = isLight;
    this.data = CollectionsKt.emptyList();
  }
  
  @Override
  protected void buildModels() {
    for (CategoryItem categoryItem : this.data) {
      CategoryModel categoryModel = new CategoryModel();
      categoryModel.id(categoryItem.hashCode());
      categoryModel.title(categoryItem.getTitle());
      categoryModel.isLight(this.isLight);
      categoryModel.onClick(new CategoryItemClickAction(categoryItem, this));
      add(categoryModel);
    } 
  }
  
  public final void setData(List<CategoryItem> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.data = data;
    requestModelBuild();
  }
  
  public final void setListener(CategoryController.CategoryItemClickListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }
  
  public static interface CategoryItemClickListener {
    void onItemClick(CategoryItem item);
  }
}
