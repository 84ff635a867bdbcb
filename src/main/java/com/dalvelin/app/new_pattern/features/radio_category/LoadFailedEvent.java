/*
 * A data-free singleton event reporting that loading categories failed; the private constructor
 * makes INSTANCE the only object, and the fragment matches it by equality.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadFailedEvent extends RadioCategoryEvent {
    public static final LoadFailedEvent INSTANCE;

    private LoadFailedEvent() {
        super((DefaultConstructorMarker) null);
    }

    static {
        LoadFailedEvent instance = new LoadFailedEvent();
        INSTANCE = instance;
    }

}
