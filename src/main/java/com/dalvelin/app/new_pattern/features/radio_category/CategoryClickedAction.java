package com.dalvelin.app.new_pattern.features.radio_category;

import com.dalvelin.app.radio.list.RadioListItem;

/**
 * Action sent when a category row is clicked. It carries the clicked item.
 */
public final class CategoryClickedAction extends RadioCategoryAction {

    private final RadioListItem item;

    public final RadioListItem getItem() {
        return item;
    }

    public CategoryClickedAction(RadioListItem item) {
        super((i.d0.d.g_2) null);
        i.d0.d.i_2.e(item, "item");
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the items are equal, so two clicks on equal items compare equal.
        if (this != other) {
            if (other instanceof CategoryClickedAction) {
                CategoryClickedAction action = (CategoryClickedAction) other;
                if (i.d0.d.i_2.a(this.item, action.item)) {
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
        return item != null ? item.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CategoryClickedAction(item=" + this.item + ")";
    }

}
