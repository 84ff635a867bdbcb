package com.dalvelin.app.old_pattern.features.channels.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.o;

import com.dalvelin.app.binding.ListItemChannelLastSearchBinding;
import com.dalvelin.app.radio.search.SearchTermScreen;

import i.d0.c.l_2;
import i.d0.d.i_2;
import i.w;

/**
 * List adapter for past search terms. Items are diffed by SearchItemDiffCallback, and clicks go to
 * the listener given at construction.
 */
public final class SearchHistoryAdapter extends o<SearchTermScreen, SearchViewHolder> {
    private final l_2<SearchTermScreen, w> itemClickListener;

    public SearchHistoryAdapter(l_2<? super SearchTermScreen, w> itemClickListener) {
        super(new SearchItemDiffCallback());
        i_2.e(itemClickListener, "itemClickListener");
        // The cast from the wildcard type holds: a listener that accepts any supertype of
        // SearchTermScreen also accepts a SearchTermScreen.
        this.itemClickListener = (l_2<SearchTermScreen, w>) itemClickListener;
    }

    public static final l_2 getItemClickListener(SearchHistoryAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, final int position) {
        i_2.e(holder, "holder");
        final SearchTermScreen item = d(position);
        i_2.d(item, "item");
        holder.bind(item);
        // A new click listener is set on every bind and replaces the old one. A recycled row
        // therefore always reports the item it was last bound to.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                l_2 itemClickListener = SearchHistoryAdapter.getItemClickListener(SearchHistoryAdapter.this);
                SearchTermScreen searchTermScreen = item;
                i_2.d(searchTermScreen, "item");
                itemClickListener.g(searchTermScreen);
            }
        });
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        i_2.e(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself. parent is still passed
        // so the layout params resolve against it.
        ListItemChannelLastSearchBinding binding = ListItemChannelLastSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        i_2.d(binding, "ListItemChannelLastSearc\u2026      false\n            )");
        return new SearchViewHolder(binding);
    }
}
