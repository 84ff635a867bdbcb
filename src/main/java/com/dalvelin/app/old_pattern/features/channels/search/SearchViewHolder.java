/*
 * Holds the binding for one search-history row. bind writes the entry's term into the title text
 * view, and the binding is exposed so the adapter can attach a click listener to its root.
 */
package com.dalvelin.app.old_pattern.features.channels.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.binding.ListItemChannelLastSearchBinding;
import com.dalvelin.app.radio.search.SearchTermScreen;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    private final ListItemChannelLastSearchBinding binding;

    public SearchViewHolder(ListItemChannelLastSearchBinding binding) {
        // getRoot is called on the binding before the null check, so a null binding fails here
        // with a NullPointerException rather than at checkNotNullParameter.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(SearchTermScreen item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = this.binding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
        textView.setText(item.getTerm());
    }

    public final ListItemChannelLastSearchBinding getBinding() {
        return this.binding;
    }
}
