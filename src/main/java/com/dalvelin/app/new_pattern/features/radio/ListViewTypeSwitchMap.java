package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.radio.model.RadioViewType;

/**
 * Ordinal map of {@link RadioViewType} used by switch statements.
 */
public final class ListViewTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[RadioViewType.values().length];

    static {
        // LIST maps to 1, GRID to 2, and any other constant to 0.
        $EnumSwitchMapping$0[RadioViewType.LIST.ordinal()] = 1;
        $EnumSwitchMapping$0[RadioViewType.GRID.ordinal()] = 2;
    }
}
