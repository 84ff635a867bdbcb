/*
 * Persists the channel list layout as a ChannelGrid ordinal under
 * "prefChannelsListViewTypeOrdinal". It defaults to the ordinal of GRID_2.
 */
package com.dalvelin.app.di.stores;

import com.dalvelin.app.favourites.Preference;
import com.dalvelin.app.channel.ChannelGrid;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChannelsListViewTypeHolder {
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChannelsListViewTypeHolder.class, "prefChannelsListViewTypeOrdinal", "getPrefChannelsListViewTypeOrdinal()I", 0))};
    private final Preference listViewTypePref = new Preference("prefChannelsListViewTypeOrdinal", Integer.valueOf(ChannelGrid.GRID_2.ordinal()));

    /**
     * Returns the raw ordinal, so reordering ChannelGrid constants changes which layout a stored
     * value maps to.
     */
    public final int getViewType() {
        return ((Number) this.listViewTypePref.getValue(this, delegatedProperties[0])).intValue();
    }

    public final void setViewType(int value) {
        this.listViewTypePref.setValue(this, delegatedProperties[0], Integer.valueOf(value));
    }
}
