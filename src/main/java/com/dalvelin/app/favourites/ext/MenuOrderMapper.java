/*
 * Maps integer codes to sort positions.
 */
package com.dalvelin.app.favourites.ext;

public final class MenuOrderMapper {
    /**
     * Codes 3 to 7 map to 1 to 5, and code 1 maps to 6. Every other value, such as 0 or 2, maps to
     * 0.
     */
    public static final int toSortOrder(int $this$toSortOrder) {
        switch ($this$toSortOrder) {
            case 1:
                return 6;
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            default:
                return 0;
        }
    }
}
