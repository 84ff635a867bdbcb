package com.dalvelin.app.new_pattern.features.radio_search

import com.dalvelin.app.radio.list.RadioLastSearchScreen
import com.dalvelin.app.radio.list.RadioStationListItem

// Kotlin forms of this screen's Java classes, as its Kotlin files call them: the view state built
// and copied with named arguments, and the singleton actions and events used as objects (each
// name stands for the class's INSTANCE).

private typealias JavaRadioSearchViewState = RadioSearchViewState

/**
 * Arguments go to the Java constructor in order; three Booleans sit among the lists, so positional
 * mix-ups still compile.
 */
fun RadioSearchViewState(
    radioStations: List<RadioStationListItem>,
    radioStationsListVisible: Boolean,
    emptyLayoutVisible: Boolean,
    searchHistory: List<RadioLastSearchScreen>,
    lastSearchListVisible: Boolean
): RadioSearchViewState = JavaRadioSearchViewState(
    radioStations, radioStationsListVisible, emptyLayoutVisible, searchHistory, lastSearchListVisible
)

/**
 * Builds a full new state; the is-prefixed Java getters supply each Boolean's current value as its
 * default.
 */
fun RadioSearchViewState.copy(
    radioStations: List<RadioStationListItem> = this.radioStations,
    radioStationsListVisible: Boolean = this.isRadioStationsListVisible,
    emptyLayoutVisible: Boolean = this.isEmptyLayoutVisible,
    searchHistory: List<RadioLastSearchScreen> = this.searchHistory,
    lastSearchListVisible: Boolean = this.isLastSearchListVisible
): RadioSearchViewState = JavaRadioSearchViewState(
    radioStations, radioStationsListVisible, emptyLayoutVisible, searchHistory, lastSearchListVisible
)

/** The visibility flags under the names that RadioSearchFragment reads them by. */
val RadioSearchViewState.radioStationsListVisible: Boolean
    get() = isRadioStationsListVisible

val RadioSearchViewState.emptyLayoutVisible: Boolean
    get() = isEmptyLayoutVisible

val RadioSearchViewState.lastSearchListVisible: Boolean
    get() = isLastSearchListVisible

/**
 * Qualified by package because the bare name here means this property itself.
 */
val ClearHistoryAction: ClearHistoryAction
    get() = com.dalvelin.app.new_pattern.features.radio_search.ClearHistoryAction.INSTANCE

val ViewCreatedEvent: ViewCreatedEvent
    get() = com.dalvelin.app.new_pattern.features.radio_search.ViewCreatedEvent.INSTANCE

val SearchSubmittedEvent: SearchSubmittedEvent
    get() = com.dalvelin.app.new_pattern.features.radio_search.SearchSubmittedEvent.INSTANCE

val SearchCancelledEvent: SearchCancelledEvent
    get() = com.dalvelin.app.new_pattern.features.radio_search.SearchCancelledEvent.INSTANCE

val ReloadEvent: ReloadEvent
    get() = com.dalvelin.app.new_pattern.features.radio_search.ReloadEvent.INSTANCE

/**
 * Each getter returns the single INSTANCE, so == and when branches match values created on the
 * Java side.
 */
val RetryEvent: RetryEvent
    get() = com.dalvelin.app.new_pattern.features.radio_search.RetryEvent.INSTANCE
