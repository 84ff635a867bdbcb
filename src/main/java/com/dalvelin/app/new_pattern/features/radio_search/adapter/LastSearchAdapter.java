/*
 * Shows past search terms in a RecyclerView, one row per RadioLastSearchScreen item, and reports
 * row clicks to a listener given at construction. Lists arrive through ListAdapter submissions and
 * are diffed with LastSearchDiffCallback. Each row is inflated from the list item binding, filled
 * by LastSearchViewHolder.bind, and given a click listener that hands back the item bound to that
 * row.
 */
package com.dalvelin.app.new_pattern.features.radio_search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.dalvelin.app.binding.ListItemRadioLastSearchBinding;
import com.dalvelin.app.radio.list.RadioLastSearchScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LastSearchAdapter extends ListAdapter<RadioLastSearchScreen, LastSearchViewHolder> {
    /**
     * Receives the clicked item; its Unit return value is ignored.
     */
    private final Function1<RadioLastSearchScreen, Unit> itemClickListener;

    @SuppressWarnings("unchecked")
    public LastSearchAdapter(Function1<? super RadioLastSearchScreen, Unit> itemClickListener) {
        super(new LastSearchDiffCallback());
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        // The cast narrows the wildcard parameter type; the listener is only ever given
        // RadioLastSearchScreen items, so it always receives what it accepts.
        this.itemClickListener = (Function1<RadioLastSearchScreen, Unit>) itemClickListener;
    }

    @Override
    public LastSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without being attached, because RecyclerView adds it itself;
        // attaching here would make that later add fail.
        boolean attachToParent = false;
        ListItemRadioLastSearchBinding binding = ListItemRadioLastSearchBinding.inflate(inflater, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, "ListItemRadioLastSearchB\u2026      false\n            )");
        return new LastSearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LastSearchViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final RadioLastSearchScreen item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind(item);
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // never reports the item it held before; the listener captures the item at bind time
        // rather than the position.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullExpressionValue(item, "item");
                LastSearchAdapter.this.itemClickListener.invoke(item);
            }
        });
    }
}
