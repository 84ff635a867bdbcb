package com.dalvelin.app.new_pattern.features.radio

import com.dalvelin.app.radio.list.RadioListItem
import com.dalvelin.app.radio.list.RadioStationListItem

// Kotlin forms of this screen's Java classes, as its Kotlin files call them: the view state built
// and copied with named arguments, and the singleton actions and events used as objects (each
// name stands for the class's INSTANCE).

private typealias JavaRadioViewState = RadioViewState

/**
 * Arguments go to the Java constructor in the same order; emptyTextRes is then fixed, as copy()
 * cannot change it.
 */
fun RadioViewState(
    title: String?,
    categories: List<RadioListItem>,
    radioStations: List<RadioStationListItem>,
    emptyTextRes: Int,
    listTypeMenuItemIconResId: Int,
    isLoading: Boolean
): RadioViewState =
    JavaRadioViewState(title, categories, radioStations, emptyTextRes, listTypeMenuItemIconResId, isLoading)

/** Mask 8 keeps emptyListMessageResId, which has no getter. */
fun RadioViewState.copy(
    title: String? = this.title,
    categories: List<RadioListItem> = this.categories,
    radioStations: List<RadioStationListItem> = this.radioStations,
    listTypeMenuItemIconResId: Int = this.listTypeMenuItemIconResId,
    isLoading: Boolean = this.isLoading
): RadioViewState =
    RadioViewState.`copy$default`(this, title, categories, radioStations, 0, listTypeMenuItemIconResId, isLoading, 8, null)

/**
 * The package-qualified name reaches the Java class; the bare name here would mean this property.
 */
val ListViewTypeClickedAction: ListViewTypeClickedAction
    get() = com.dalvelin.app.new_pattern.features.radio.ListViewTypeClickedAction.INSTANCE

val SearchClickedAction: SearchClickedAction
    get() = com.dalvelin.app.new_pattern.features.radio.SearchClickedAction.INSTANCE

val OpenSearchEvent: OpenSearchEvent
    get() = com.dalvelin.app.new_pattern.features.radio.OpenSearchEvent.INSTANCE

val StationsLoadFailedEvent: StationsLoadFailedEvent
    get() = com.dalvelin.app.new_pattern.features.radio.StationsLoadFailedEvent.INSTANCE

/**
 * Each getter returns the one INSTANCE, so a value from here is identical to one from Java, and ==
 * or a when branch matches either.
 */
val FavouritesLoadFailedEvent: FavouritesLoadFailedEvent
    get() = com.dalvelin.app.new_pattern.features.radio.FavouritesLoadFailedEvent.INSTANCE

val RadioRetryEvent: RadioRetryEvent
    get() = com.dalvelin.app.new_pattern.features.radio.RadioRetryEvent.INSTANCE

val CategoriesLoadFailedEvent: CategoriesLoadFailedEvent
    get() = com.dalvelin.app.new_pattern.features.radio.CategoriesLoadFailedEvent.INSTANCE
