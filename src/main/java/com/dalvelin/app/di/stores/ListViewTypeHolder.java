/*
 * Persists the radio list layout as a RadioViewType ordinal under "prefRadioListViewType". It
 * defaults to the ordinal of LIST.
 */
package com.dalvelin.app.di.stores;

import com.dalvelin.app.favourites.Preference;
import com.dalvelin.app.radio.model.RadioViewType;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ListViewTypeHolder {
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ListViewTypeHolder.class, "radioListViewTypeOrdinal", "getRadioListViewTypeOrdinal()I", 0))};
    private final Preference radioListViewTypePref = new Preference("prefRadioListViewType", Integer.valueOf(RadioViewType.LIST.ordinal()));

    /**
     * Returns the raw ordinal, so reordering RadioViewType constants changes which layout a stored
     * value maps to.
     */
    public final int getListViewType() {
        return ((Number) this.radioListViewTypePref.getValue(this, delegatedProperties[0])).intValue();
    }

    public final void setListViewType(int value) {
        this.radioListViewTypePref.setValue(this, delegatedProperties[0], Integer.valueOf(value));
    }
}
