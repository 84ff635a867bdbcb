/*
 * Persists the chosen list layout as the enum's ordinal in ListViewTypeHolder, where
 * ListTypeProvider reads it back; reordering RadioViewType's constants would change what stored
 * values mean.
 */
package com.dalvelin.app.di.presenters;

import com.dalvelin.app.di.stores.ListViewTypeHolder;
import com.dalvelin.app.radio.model.RadioViewType;

import kotlin.jvm.internal.Intrinsics;

public final class ListTypeWriter {

    private final ListViewTypeHolder listViewTypeHolder;

    public ListTypeWriter(final ListViewTypeHolder radioListViewTypeHolder) {
        Intrinsics.checkNotNullParameter(radioListViewTypeHolder, "radioListViewTypeHolder");
        listViewTypeHolder = radioListViewTypeHolder;
    }

    public final void setListType(final RadioViewType listType) {
        Intrinsics.checkNotNullParameter(listType, "listType");
        listViewTypeHolder.setListViewType(listType.ordinal());
    }
}
