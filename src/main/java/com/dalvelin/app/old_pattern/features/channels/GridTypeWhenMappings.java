/*
 * Lookup by ChannelGrid ordinal: GRID_2 maps to 1 and every other constant stays 0, so a switch
 * can single GRID_2 out.
 */
package com.dalvelin.app.old_pattern.features.channels;

import com.dalvelin.app.channel.ChannelGrid;

public final class GridTypeWhenMappings {
    public static final int[] $SwitchMap$com$dalvelin$app$common$channel$model$settings$grid$GridType = new int[ChannelGrid.values().length];

    static {
        $SwitchMap$com$dalvelin$app$common$channel$model$settings$grid$GridType[ChannelGrid.GRID_2.ordinal()] = 1;
    }
}
