/*
 * Wraps one item and its controller as a no-argument Kotlin function that a model can call.
 * Invoking it hands the item to whatever listener the controller holds at that moment.
 */
package com.dalvelin.app.old_pattern.features.category.epoxy;

import com.dalvelin.app.old_pattern.features.category.CategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click callback of a category model; forwards the clicked item to the controller's listener.
final class ItemClickAction extends Lambda<Unit> implements Function0<Unit> {
    final CategoryItem item;
    final CategoryController controller;

    ItemClickAction(CategoryItem item, CategoryController controller) {
        super(0);
        this.item = item;
        this.controller = controller;
    }

    public final void notifyListener() {
        // The listener is read on each click, not at construction, so one set after the models
        // were built still gets clicks.
        final CategoryController.ItemClickListener listener = controller.listener;
        if (listener != null) {
            listener.onItemClick(item);
        }
    }


    @Override
    public Unit invoke() {
        notifyListener();
        return Unit.INSTANCE;
    }
}
