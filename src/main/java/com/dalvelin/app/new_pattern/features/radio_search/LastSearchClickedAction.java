/*
 * Carries the tapped RadioLastSearchScreen entry, which must not be null, as a RadioSearchAction.
 * Equality, hash and text form all come from that one entry, so two actions for equal entries are
 * interchangeable.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.radio.list.RadioLastSearchScreen;

import kotlin.jvm.internal.Intrinsics;

public final class LastSearchClickedAction extends RadioSearchAction {
    private final RadioLastSearchScreen item;
    
    public LastSearchClickedAction(final RadioLastSearchScreen item) {
        // super(null) goes through the parent's marker constructor, the only one RadioSearchAction
        // exposes.
        super(null);
        Intrinsics.checkNotNullParameter((Object)item, "item");
        this.item = item;
    }
    
    public final RadioLastSearchScreen getItem() {
        return this.item;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof LastSearchClickedAction) {
                final LastSearchClickedAction lastSearchClickedAction = (LastSearchClickedAction)o;
                // areEqual defers to the entry's own equals, so this comparison is only as exact
                // as RadioLastSearchScreen defines it.
                if (Intrinsics.areEqual((Object)this.item, (Object)lastSearchClickedAction.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final RadioLastSearchScreen item = this.item;
        int hashCode;
        if (item != null) {
            hashCode = item.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("LastSearchClickedAction(item=");
        sb.append(this.item);
        sb.append(")");
        return sb.toString();
    }
}
