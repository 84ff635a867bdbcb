package com.dalvelin.app.features.channels.epoxy;

import com.dalvelin.app.features.channels.ChannelItem;

import java.util.Comparator;

import k.x.d.g_2;

// Orders channels not marked as deselected ahead of deselected ones
public final class FullDataSortComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    // A null selection is not treated as deselected, so it sorts with selected channels.
    return k.u.a.a(g_2.a(((ChannelItem)first).getSelected(), Boolean.valueOf(false)), g_2.a(((ChannelItem)second).getSelected(), Boolean.valueOf(false)));
  }
}
