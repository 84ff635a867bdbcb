/*
 * Shows past search terms in a RecyclerView. Each submitted list is diffed with
 * SearchItemDiffCallback, each row is inflated from its view binding and filled by
 * SearchViewHolder.bind, and a tap on a row's root passes that row's SearchTermScreen to the
 * function given at construction.
 */
package com.dalvelin.app.old_pattern.features.channels.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.dalvelin.app.binding.ListItemChannelLastSearchBinding;
import com.dalvelin.app.radio.search.SearchTermScreen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SearchHistoryAdapter extends ListAdapter<SearchTermScreen, SearchViewHolder> {
    private final Function1<SearchTermScreen, Unit> itemClickListener;

    public SearchHistoryAdapter(Function1<? super SearchTermScreen, Unit> itemClickListener) {
        // ListAdapter uses this callback to work out which rows were inserted, removed, moved or
        // changed whenever a new list is submitted.
        super(new SearchItemDiffCallback());
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        // The cast narrows the wildcard type. This holds because the function is invoked only with
        // a SearchTermScreen.
        this.itemClickListener = (Function1<SearchTermScreen, Unit>) itemClickListener;
    }

    /**
     * A static accessor that lets the anonymous click listener below read the private field.
     */
    public static final Function1 getItemClickListener(SearchHistoryAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the list most recently submitted to the adapter.
        final SearchTermScreen item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind(item);
        // A new listener is set on every bind and replaces the one left by the row's previous
        // item. A recycled row therefore always reports the item it now shows, captured as the
        // final local item.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1 itemClickListener = SearchHistoryAdapter.getItemClickListener(SearchHistoryAdapter.this);
                SearchTermScreen searchTermScreen = item;
                Intrinsics.checkNotNullExpressionValue(searchTermScreen, "item");
                itemClickListener.invoke(searchTermScreen);
            }
        });
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false keeps the row detached, because RecyclerView attaches it itself. The
        // parent is still passed so the row's layout params are resolved against it.
        ListItemChannelLastSearchBinding binding = ListItemChannelLastSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ListItemChannelLastSearc\u2026      false\n            )");
        return new SearchViewHolder(binding);
    }
}
