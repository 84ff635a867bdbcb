/*
 * Holds three identical tables indexed by RadioViewType ordinal, each mapping LIST to 1, GRID to 2
 * and any other constant to 0, kept as separate arrays.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.radio.model.RadioViewType;

public final class ViewTypeSwitchMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[RadioViewType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0[RadioViewType.LIST.ordinal()] = 1;
        $EnumSwitchMapping$0[RadioViewType.GRID.ordinal()] = 2;
        // Each array is sized by values().length, so looking up any constant's ordinal stays
        // within bounds.
        $EnumSwitchMapping$1 = new int[RadioViewType.values().length];
        $EnumSwitchMapping$1[RadioViewType.LIST.ordinal()] = 1;
        $EnumSwitchMapping$1[RadioViewType.GRID.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[RadioViewType.values().length];
        $EnumSwitchMapping$2[RadioViewType.LIST.ordinal()] = 1;
        $EnumSwitchMapping$2[RadioViewType.GRID.ordinal()] = 2;
    }
}
