package com.dalvelin.app.new_pattern.features.radio_category

import com.dalvelin.app.radio.list.RadioListItem

// Kotlin forms of this screen's Java classes, as its Kotlin files call them: the view state built
// and copied with named arguments, and the singleton actions and events used as objects (each
// name stands for the class's INSTANCE).

private typealias JavaRadioCategoryViewState = RadioCategoryViewState

/**
 * Arguments go to the Java constructor in its own order; swapping two of the Boolean flags would
 * still compile.
 */
fun RadioCategoryViewState(
    title: String?,
    titleResId: Int?,
    categories: List<RadioListItem>,
    categoriesListVisible: Boolean,
    emptyCategoriesLayoutVisible: Boolean,
    loadingShown: Boolean
): RadioCategoryViewState = JavaRadioCategoryViewState(
    title, titleResId, categories, categoriesListVisible, emptyCategoriesLayoutVisible, loadingShown
)

/**
 * This builds a new state from all six fields; the is-prefixed Java getters supply the Boolean
 * defaults.
 */
fun RadioCategoryViewState.copy(
    title: String? = this.title,
    titleResId: Int? = this.titleResId,
    categories: List<RadioListItem> = this.categories,
    categoriesListVisible: Boolean = this.isCategoriesListVisible,
    emptyCategoriesLayoutVisible: Boolean = this.isEmptyCategoriesLayoutVisible,
    loadingShown: Boolean = this.isLoadingShown
): RadioCategoryViewState = JavaRadioCategoryViewState(
    title, titleResId, categories, categoriesListVisible, emptyCategoriesLayoutVisible, loadingShown
)

val LoadFailedEvent: LoadFailedEvent
    get() = com.dalvelin.app.new_pattern.features.radio_category.LoadFailedEvent.INSTANCE
