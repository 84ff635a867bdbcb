/*
 * Tells ListAdapter how to diff lists of past searches: two items are the same entry when their
 * terms match, and unchanged when the whole items are equal.
 */
package com.dalvelin.app.new_pattern.features.radio_search.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvelin.app.radio.list.RadioLastSearchScreen;

import kotlin.jvm.internal.Intrinsics;

public final class LastSearchDiffCallback extends DiffUtil.ItemCallback<RadioLastSearchScreen> {
    @Override
    public boolean areContentsTheSame(RadioLastSearchScreen oldItem, RadioLastSearchScreen newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on RadioLastSearchScreen.equals; for example, an entry with the same term but
        // other differing fields is rebound in place rather than removed and reinserted.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(RadioLastSearchScreen oldItem, RadioLastSearchScreen newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getTerm(), newItem.getTerm());
    }
}
