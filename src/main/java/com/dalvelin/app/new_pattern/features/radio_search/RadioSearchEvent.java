/*
 * Base type for search-screen events; code outside this class can reach its constructor only
 * through the marker overload, which each event here calls with null.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.base.MvvmEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RadioSearchEvent implements MvvmEvent {
    private RadioSearchEvent() {
    
    }

    public /* synthetic */ RadioSearchEvent(final DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
