/*
 * Base type for search-screen actions; code outside this class can reach its constructor only
 * through the marker overload, which each action here calls with null.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.base.MvvmAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RadioSearchAction implements MvvmAction {
    private RadioSearchAction() {

    }

    public /* synthetic */ RadioSearchAction(final DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
