package com.dalvelin.app.presentation.ui.category.epoxy;

import com.dalvelin.app.features.category.epoxy.CategoryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A category of CategoryController: the features/ category row, with the setters under the names
 * it calls.
 */
public class CategoryItemModel extends CategoryModel {

    /**
     * Returns this subclass, not CategoryModel, so a chain can go on with light and clickListener.
     */
    public CategoryItemModel light(boolean value) {
        isLight(value);
        return this;
    }

    public CategoryItemModel clickListener(Function0<Unit> value) {
        onClick(value);
        return this;
    }
}
