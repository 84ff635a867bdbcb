/*
 * Gives each kind of radio list row a fixed view-type number, which the adapter maps to a layout.
 */
package com.dalvelin.app.new_pattern.features.radio.list;

public enum RadioItemType {
    DATA(100),
    LOADER(101),
    EMPTY(102),
    HEADER(103),
    SEPARATOR(104);

    private final int viewType;

    RadioItemType(int viewType) {
        this.viewType = viewType;
    }

    final public int getViewType() {
        return this.viewType;
    }
}
