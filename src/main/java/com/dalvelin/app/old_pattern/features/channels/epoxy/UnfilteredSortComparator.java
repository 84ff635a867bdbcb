/*
 * Re-sorts the full set when a filter is cleared, placing channels not marked FALSE ahead; two
 * FALSE items compare as 0 and keep their order.
 */
package com.dalvelin.app.old_pattern.features.channels.epoxy;

import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class UnfilteredSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Intrinsics.areEqual(((ChannelItem) first).getSelected(), Boolean.FALSE), Intrinsics.areEqual(((ChannelItem) second).getSelected(), Boolean.FALSE));
    }
}
