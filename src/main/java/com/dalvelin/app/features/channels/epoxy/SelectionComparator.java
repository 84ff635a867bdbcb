/*
 * Used by ChannelsController.setFilter when the filter is null, to re-sort all of fullData. Only a
 * FALSE flag maps to true, which compareValues ranks after false.
 */
package com.dalvelin.app.features.channels.epoxy;

import com.dalvelin.app.features.channels.ChannelItem;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

// Orders channels not marked as deselected ahead of deselected ones
public final class SelectionComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    return ComparisonsKt.compareValues(Intrinsics.areEqual(((ChannelItem)first).getSelected(), Boolean.valueOf(false)), Intrinsics.areEqual(((ChannelItem)second).getSelected(), Boolean.valueOf(false)));
  }
}
