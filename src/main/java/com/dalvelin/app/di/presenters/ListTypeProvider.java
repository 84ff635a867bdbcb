/*
 * Reads the stored list layout as an enum ordinal from ListViewTypeHolder and maps it back to
 * RadioViewType, the reverse of ListTypeWriter. Because ordinals are stored, the meaning of a
 * saved value depends on the order in which the enum declares its constants.
 */
package com.dalvelin.app.di.presenters;

import com.dalvelin.app.di.stores.ListViewTypeHolder;
import com.dalvelin.app.radio.model.RadioViewType;

import kotlin.jvm.internal.Intrinsics;

public final class ListTypeProvider {

    private final ListViewTypeHolder listViewTypeHolder;

    public ListTypeProvider(final ListViewTypeHolder radioListViewTypeHolder) {
        Intrinsics.checkNotNullParameter(radioListViewTypeHolder, "radioListViewTypeHolder");
        listViewTypeHolder = radioListViewTypeHolder;
    }

    public final RadioViewType getListType() {
        int listViewType = listViewTypeHolder.getListViewType();
        // Example: a stored 7 matches neither ordinal, so it is overwritten with LIST's ordinal
        // and LIST is returned.
        if (listViewType != RadioViewType.LIST.ordinal()) {
            if (listViewType == RadioViewType.GRID.ordinal()) {
                return RadioViewType.GRID;
            }
            // unknown stored value: reset it to the default list type
            listViewTypeHolder.setListViewType(RadioViewType.LIST.ordinal());
        }
        return RadioViewType.LIST;
    }
}
