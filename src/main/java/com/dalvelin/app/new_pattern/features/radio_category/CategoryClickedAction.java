/*
 * Carries the list item the user tapped from the category list to the view model as an MVVM
 * action. Two actions are equal when their items are equal, so it behaves as a value type.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import com.dalvelin.app.radio.list.RadioListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CategoryClickedAction extends RadioCategoryAction {

    private final RadioListItem item;

    public final RadioListItem getItem() {
        return item;
    }

    public CategoryClickedAction(RadioListItem item) {
        super((DefaultConstructorMarker) null);
        // Rejects a null item at construction with an exception naming the "item" parameter.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CategoryClickedAction) {
                CategoryClickedAction action = (CategoryClickedAction) other;
                // Intrinsics.areEqual is a null-safe equals, so matching follows
                // RadioListItem.equals.
                if (Intrinsics.areEqual(this.item, action.item)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        RadioListItem item = this.item;
        // The constructor rejects null, so constructed instances hash to the item's own hashCode.
        return item != null ? item.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CategoryClickedAction(item=" + this.item + ")";
    }

}
