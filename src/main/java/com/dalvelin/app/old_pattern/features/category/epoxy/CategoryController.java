/*
 * Turns a list of category items into Epoxy models, one per item with its title and a click
 * action, and passes clicks to one listener. setData replaces the list and schedules a rebuild,
 * after which buildModels reads it; the listener is looked up only when a click happens.
 */
package com.dalvelin.app.old_pattern.features.category.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.old_pattern.features.category.CategoryItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryController extends EpoxyController {
    private List<CategoryItem> data = CollectionsKt.emptyList();
    /**
     * Package-visible so ItemClickAction can read it; null until setListener, so earlier clicks
     * are dropped.
     */
    ItemClickListener listener;

    @Override
    protected void buildModels() {
        for (CategoryItem item : this.data) {
            CategoryItemModel model = new CategoryItemModel();
            model.id(item.hashCode());
            model.title(item.getTitle());
            model.clickListener(new ItemClickAction(item, this));
            add(model);
        }
    }

    public final void setListener(ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void setData(List<CategoryItem> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        // Epoxy runs buildModels only after a build is requested; the list is kept by reference,
        // not copied.
        requestModelBuild();
    }

    public interface ItemClickListener {
        public void onItemClick(CategoryItem item);
    }
}
