/*
 * Epoxy controller that turns a list of CategoryItem into one row model per item, themed by a
 * light flag fixed at construction. setData stores the list and requests a rebuild, and each row's
 * click handler reaches the listener through this controller.
 */
package com.dalvelin.app.presentation.ui.category.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.presentation.ui.category.CategoryItem;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryController extends EpoxyController {
   private List<CategoryItem> data;
   CategoryController.CategoryClickListener listener;
   private final boolean isLight;

   @Override
   protected void buildModels() {
      Iterator<CategoryItem> iterator = this.data.iterator();

      while(iterator.hasNext()) {
         CategoryItem item = iterator.next();
         CategoryItemModel model = new CategoryItemModel();
         // Ids come from the item's hashCode, so an item whose hashCode is unchanged keeps its
         // model id across rebuilds.
         model.id(item.hashCode());
         model.title(item.getTitle());
         model.light(this.isLight);
         model.clickListener(new CategoryClickHandler(item, this));
         this.add(model);
      }

   }

   public final void setData(List<CategoryItem> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
      this.requestModelBuild();
   }

   public final void setListener(CategoryController.CategoryClickListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public CategoryController(boolean isLight) {
      super();
      this.isLight = isLight;
      // The list starts empty, so a build before setData adds no rows.
      this.data = CollectionsKt.emptyList();
   }

   public interface CategoryClickListener {
      void onCategoryClicked(CategoryItem category);
   }
}
