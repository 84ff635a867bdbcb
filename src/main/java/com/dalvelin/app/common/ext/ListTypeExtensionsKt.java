/*
 * Flips a RadioViewType: LIST becomes GRID and any other value becomes LIST, so repeated calls
 * toggle between the two.
 */
package com.dalvelin.app.common.ext;

import com.dalvelin.app.radio.model.RadioViewType;

import kotlin.jvm.internal.Intrinsics;

public final class ListTypeExtensionsKt {
    public static final RadioViewType getOpposite(RadioViewType listType) {
        Intrinsics.checkNotNullParameter(listType, "$this$getOpposite");
        switch (listType) {
            case LIST:
                return RadioViewType.GRID;
            default:
                return RadioViewType.LIST;
        }
    }
}
