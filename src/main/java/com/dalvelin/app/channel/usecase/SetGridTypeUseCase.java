/*
 * Saves the chosen layout as its ChannelGrid ordinal, the form GridTypeUseCase reads back, so
 * reordering the enum constants changes what stored values mean.
 */
package com.dalvelin.app.channel.usecase;

import com.dalvelin.app.channel.ChannelGrid;
import com.dalvelin.app.di.stores.ChannelsListViewTypeHolder;

public final class SetGridTypeUseCase {

    private final ChannelsListViewTypeHolder channelsListViewTypeHolder;

    public SetGridTypeUseCase(ChannelsListViewTypeHolder channelsListViewTypeHolder) {
        this.channelsListViewTypeHolder = channelsListViewTypeHolder;
    }

    public void setGridType(ChannelGrid type) {
        channelsListViewTypeHolder.setViewType(type.ordinal());
    }

}
