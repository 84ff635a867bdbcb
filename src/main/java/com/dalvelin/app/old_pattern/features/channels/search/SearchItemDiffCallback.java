/*
 * Tells ListAdapter how to diff search entries. Two entries are the same row when their terms are
 * equal, and their content is unchanged when the whole objects are equal.
 */
package com.dalvelin.app.old_pattern.features.channels.search;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvelin.app.radio.search.SearchTermScreen;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItemDiffCallback extends DiffUtil.ItemCallback<SearchTermScreen> {
    @Override
    public boolean areContentsTheSame(SearchTermScreen oldItem, SearchTermScreen newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(SearchTermScreen oldItem, SearchTermScreen newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Because the term alone identifies a row, an entry whose other data changes while its
        // term stays the same keeps its row and is only rebound.
        return Intrinsics.areEqual(oldItem.getTerm(), newItem.getTerm());
    }
}
