/*
 * Adapter that binds MenuItemScreen entries to the list_item_menu layout. Each row shows an icon
 * and a name, tinted by selection, and its background changes with focus.
 */
package com.dalvelin.app.mvvm.menu;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.common.ext.ResourceUtilsKt;
import com.dalvelin.app.radio.menu.MenuItemScreen;

import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends BaseQuickAdapter<MenuItemScreen, BaseViewHolder> {
    public MenuAdapter() {
        super(R.layout.list_item_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuItemScreen item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setImageResource(R.id.icon, item.getIconResId());
        holder.setText(R.id.name, item.getNameResId());
        // Selected items use the ginger color and others text_primary; the same color tints both
        // the label and the icon.
        final int color = ResourceUtilsKt.getColor(item.isSelected() ? R.color.ginger : R.color.text_primary, getContext());
        holder.setTextColor(R.id.name, color);
        ((ImageView) holder.getView(R.id.icon)).setColorFilter(color);
        // A new listener is set on each bind and replaces the old one. A focused row gets the
        // menu_item_bg_focused color, and losing focus resets it to transparent.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                view.setBackgroundColor(hasFocus ? ResourceUtilsKt.getColor(R.color.menu_item_bg_focused, MenuAdapter.this.getContext()) : Color.TRANSPARENT);
            }
        });
    }
}
