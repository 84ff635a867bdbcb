/*
 * Holds the binding for one past-search row and writes an item's term into its title view; the
 * adapter reads the binding back to attach click listeners to the row's root.
 */
package com.dalvelin.app.new_pattern.features.radio_search.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.binding.ListItemRadioLastSearchBinding;
import com.dalvelin.app.radio.list.RadioLastSearchScreen;

import kotlin.jvm.internal.Intrinsics;

public final class LastSearchViewHolder extends RecyclerView.ViewHolder {
    private final ListItemRadioLastSearchBinding binding;

    public LastSearchViewHolder(ListItemRadioLastSearchBinding binding) {
        // The root view must go to the superclass first, so a null binding fails in getRoot before
        // the parameter check below can report it.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ListItemRadioLastSearchBinding getBinding() {
        return this.binding;
    }

    public final void bind(RadioLastSearchScreen item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TextView title = this.binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "binding.title");
        title.setText(item.getTerm());
    }
}
