/*
 * Maps each RadioViewType ordinal to a case number: LIST to 1, GRID to 2, and any other constant
 * to the default of 0.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.radio.model.RadioViewType;

public final class ViewTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[RadioViewType.values().length];

    static {
        $EnumSwitchMapping$0[RadioViewType.LIST.ordinal()] = 1;
        $EnumSwitchMapping$0[RadioViewType.GRID.ordinal()] = 2;
    }
}
