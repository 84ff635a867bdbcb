/*
 * A data-free RadioAction held as the single INSTANCE; with the constructor private, comparing by
 * identity recognises it.
 */
package com.dalvelin.app.new_pattern.features.radio;

/**
 * A singleton action.
 */
public final class ListViewTypeClickedAction extends RadioAction {
    public static final ListViewTypeClickedAction INSTANCE = new ListViewTypeClickedAction();

    private ListViewTypeClickedAction() {
        super(null);
    }
}
