/*
 * Binds radio list items to rows of a multi-type list adapter from a third-party library. The
 * constructor ties each ItemType code to a row layout, and convert fills in one row for one item.
 * Every row whose layout has rootLayout gets a click handler that passes its item to the listener
 * given at construction. Category data rows show a name, and header rows show text and a colour
 * taken from resources.
 */
package com.dalvelin.app.new_pattern.features.radio_category.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.radio.list.RadioListItem;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public final class CategoryListAdapter extends BaseMultiItemQuickAdapter<RadioListItem, BaseViewHolder> {
    private final Function1<RadioListItem, Unit> itemClickListener;

    public CategoryListAdapter(Function1<? super RadioListItem, Unit> itemClickListener) {
        // Passes no initial list; items are supplied to the adapter later.
        super(null);
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.itemClickListener = (Function1<RadioListItem, Unit>) itemClickListener;
        // Each ItemType code, 200 to 202, is linked to a row layout here; an item reports one of
        // these codes to pick its row.
        addItemType(ItemType.DATA.getViewType(), R.layout.item_radio_category_list);
        addItemType(ItemType.LOADER.getViewType(), R.layout.item_radio_category_load_more);
        addItemType(ItemType.HEADER.getViewType(), R.layout.item_radio_category_header);
    }


    @Override
    protected void convert(BaseViewHolder holder, RadioListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // If looking up rootLayout throws, the exception is dropped and the row gets no click
        // handler; the text binding below still runs.
        try {
            holder.getView(R.id.rootLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CategoryListAdapter.this.itemClickListener.invoke(item);
                }
            });
        } catch (Throwable th) {
        }
        // Items that are neither category data nor header get only the click handler.
        if (item instanceof RadioListItem.CategoryData) {
            holder.setText(R.id.name, ((RadioListItem.CategoryData) item).getName());
        } else if (item instanceof RadioListItem.CategoryHeader) {
            RadioListItem.CategoryHeader categoryHeader = (RadioListItem.CategoryHeader) item;
            // The header text comes from a string resource id, and its colour from a colour
            // resource resolved against the adapter's context.
            holder.setText(R.id.header, categoryHeader.getTextResId());
            ((TextView) holder.getView(R.id.header)).setTextColor(ContextCompat.getColor(getContext(), categoryHeader.getTextColorResId()));
        }
    }
}
