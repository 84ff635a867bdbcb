/*
 * Wraps one RadioListItem as a RadioAction that compares by value: two actions are equal exactly
 * when their items are equal, and the hash is the item's hash.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.radio.list.RadioListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action that expresses when user has clicked to category.
 */
public final class CategoryClickedAction extends RadioAction {

    private final RadioListItem item;

    public CategoryClickedAction(RadioListItem item) {
        super(null);
        // Throws before assignment when item is null, so a constructed action always holds an
        // item.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    public final RadioListItem getItem() {
        return this.item;
    }

    @Override
    public boolean equals(Object o) {
        // The same object is equal at once; otherwise only another CategoryClickedAction whose
        // item is equal by Intrinsics.areEqual matches.
        if (this != o) {
            if (o instanceof CategoryClickedAction) {
                CategoryClickedAction other = (CategoryClickedAction)o;
                if (Intrinsics.areEqual(this.item, other.item)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        RadioListItem item = this.item;
        return item != null ? item.hashCode() : 0;
    }

    @Override public String toString() {
        return "CategoryClickedAction(item=" + this.item + ")";
    }
}
