/*
 * Used when the filter is cleared. Channels whose selected is TRUE or null compare below those
 * that are explicitly FALSE, and any pair with the same key compares as equal.
 */
package com.dalvelin.app.presentation.ui.tv_channel.epoxy;

import com.dalvelin.app.features.channels.ChannelItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UnfilteredSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(Intrinsics.areEqual(((ChannelItem)t1).getSelected(), Boolean.FALSE), Intrinsics.areEqual(((ChannelItem)t2).getSelected(), Boolean.FALSE));
    }
}
