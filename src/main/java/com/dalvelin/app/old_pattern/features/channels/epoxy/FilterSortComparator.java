package com.dalvelin.app.old_pattern.features.channels.epoxy;

import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import i.d0.d.i_2;

import java.util.Comparator;

/**
 * Sorts items whose selection is not FALSE, including null, ahead of items explicitly FALSE.
 */
public final class FilterSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return i.z.a.a(i_2.a(((ChannelItem) first).getSelected(), Boolean.FALSE), i_2.a(((ChannelItem) second).getSelected(), Boolean.FALSE));
    }
}
