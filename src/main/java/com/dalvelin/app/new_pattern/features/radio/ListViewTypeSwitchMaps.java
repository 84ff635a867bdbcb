/*
 * Holds three lookup tables, each sized to the number of RadioViewType constants and indexed by
 * ordinal, that turn a view type into a small case number. LIST maps to 1, GRID to 2, and any
 * other constant keeps the array default 0. A switch reads table[type.ordinal()] and branches on
 * that number, so the mapping follows the enum even if its constants are reordered.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.radio.model.RadioViewType;

/**
 * Ordinal maps of {@link RadioViewType} used by switch statements.
 */
public final class ListViewTypeSwitchMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[RadioViewType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0[RadioViewType.LIST.ordinal()] = 1;
        $EnumSwitchMapping$0[RadioViewType.GRID.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[RadioViewType.values().length];
        $EnumSwitchMapping$1[RadioViewType.LIST.ordinal()] = 1;
        $EnumSwitchMapping$1[RadioViewType.GRID.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[RadioViewType.values().length];
        $EnumSwitchMapping$2[RadioViewType.LIST.ordinal()] = 1;
        $EnumSwitchMapping$2[RadioViewType.GRID.ordinal()] = 2;
    }
}
