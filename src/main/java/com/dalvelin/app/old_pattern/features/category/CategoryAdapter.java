/*
 * List adapter that binds each CategoryItem to the item_category layout by writing the item's
 * title into tvCategory.
 */
package com.dalvelin.app.old_pattern.features.category;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvelin.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {
    public CategoryAdapter() {
        // No initial list is passed here; items are supplied to the adapter later.
        super(R.layout.item_category, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvCategory, item.getTitle());
    }
}
