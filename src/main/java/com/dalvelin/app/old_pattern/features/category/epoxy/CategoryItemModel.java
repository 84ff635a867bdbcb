package com.dalvelin.app.old_pattern.features.category.epoxy;

import com.dalvelin.app.features.category.epoxy.CategoryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A category row of CategoryController: the features/ category row (dark theme), with the click
 * setter under the name it calls.
 */
public class CategoryItemModel extends CategoryModel {

    /**
     * Returns this as CategoryItemModel, so chained calls keep this type.
     */
    public CategoryItemModel clickListener(Function0<Unit> value) {
        onClick(value);
        return this;
    }
}
