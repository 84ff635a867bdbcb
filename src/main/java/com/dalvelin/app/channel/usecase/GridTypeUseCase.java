/*
 * Reads the channel list layout, stored in the holder as a ChannelGrid ordinal, and turns it back
 * into GRID_2 or GRID_3.
 */
package com.dalvelin.app.channel.usecase;

import com.dalvelin.app.channel.ChannelGrid;
import com.dalvelin.app.di.stores.ChannelsListViewTypeHolder;

public final class GridTypeUseCase {

    private final ChannelsListViewTypeHolder channelsListViewTypeHolder;

    public GridTypeUseCase(ChannelsListViewTypeHolder channelsListViewTypeHolder) {
        this.channelsListViewTypeHolder = channelsListViewTypeHolder;
    }

    public ChannelGrid getGridType() {
        int viewType = channelsListViewTypeHolder.getViewType();
        if (viewType != ChannelGrid.GRID_2.ordinal()) {
            if (viewType == ChannelGrid.GRID_3.ordinal()) {
                return ChannelGrid.GRID_3;
            }
            // Any other stored ordinal, such as 7, is overwritten with GRID_2's ordinal, so the
            // holder keeps a valid value from then on.
            channelsListViewTypeHolder.setViewType(ChannelGrid.GRID_2.ordinal());
        }
        return ChannelGrid.GRID_2;
    }

}
