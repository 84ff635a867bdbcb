package com.dalvelin.app.old_pattern.features.channels.search;

import androidx.recyclerview.widget.j_2;

import com.dalvelin.app.radio.search.SearchTermScreen;

import i.d0.d.i_2;

/**
 * a works on whole items. b reads only getTerm(), so other SearchTermScreen fields never change
 * its result.
 */
public final class SearchItemDiffCallback extends j_2.f_2<SearchTermScreen> {
    @Override
    public boolean a(SearchTermScreen oldItem, SearchTermScreen newItem) {
        i_2.e(oldItem, "oldItem");
        i_2.e(newItem, "newItem");
        return i_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(SearchTermScreen oldItem, SearchTermScreen newItem) {
        i_2.e(oldItem, "oldItem");
        i_2.e(newItem, "newItem");
        return i_2.a(oldItem.getTerm(), newItem.getTerm());
    }
}
