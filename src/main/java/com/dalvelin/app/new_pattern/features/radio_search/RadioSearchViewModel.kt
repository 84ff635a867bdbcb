/*
 * Backs a radio station search screen: typed terms are debounced, searched 25 stations at a time,
 * and further pages are appended as the list nears its end. All working data lives in private
 * fields, and applyStations/refreshStations rebuild the station items from the stations, favourite
 * ids and player state, while publishState rebuilds the search history. Actions come in through
 * onAction. Results reach the view through mutableState, and navigation or failures reach it as
 * events. init seeds an empty state and loads the saved searches; onInit loads favourites.
 */
package com.dalvelin.app.new_pattern.features.radio_search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalvelin.app.base.MvvmViewModel
import com.dalvelin.app.radio.model.RadioLastSearch
import com.dalvelin.app.radio.model.RadioStation
import com.dalvelin.app.radio.model.RadioViewType
import com.dalvelin.app.radio.list.RadioLastSearchScreen
import com.dalvelin.app.radio.list.RadioStationListItem
import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase
import com.dalvelin.app.core.domain.usecase.radio.RemoveRadioStationFromFavouriteUseCase
import com.dalvelin.app.di.presenters.GetFavouritesRadioStationsUseCase
import com.dalvelin.app.common.domain.usecase.radio.SearchRadioStationsUseCase
import com.dalvelin.app.di.presenters.RadioLastSearchAddUseCase
import com.dalvelin.app.di.presenters.RadioLastSearchGetUseCase
import com.dalvelin.app.core.util.ext.change
import com.dalvelin.app.mapper.RadioStationMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RadioSearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val searchRadioStationsUseCase: SearchRadioStationsUseCase,
    private val getFavouritesRadioStationsUseCase: GetFavouritesRadioStationsUseCase,
    private val addRadioStationToFavouriteUseCase: AddRadioStationToFavouriteUseCase,
    private val removeRadioStationFromFavouriteUseCase: RemoveRadioStationFromFavouriteUseCase,
    private val radioLastSearchAddUseCase: RadioLastSearchAddUseCase,
    private val radioLastSearchGetUseCase: RadioLastSearchGetUseCase,
) : MvvmViewModel<RadioSearchViewState, RadioSearchEvent, RadioSearchAction>(savedStateHandle) {

    /**
     * One-based page number sent to the search use case. resetPaging sets it back to 1, a
     * next-page load increments it before the request, and a failed load rolls it back.
     */
    private var page: Int = 1
    private var lastSearches: List<RadioLastSearch> = emptyList()
    /**
     * Only the ids are used, to flag which result items are favourites.
     */
    private var favouriteStations: List<RadioStation> = emptyList()
    /**
     * Every page loaded so far for the current term. The id lookups for favourite toggles and
     * playback search this list.
     */
    private var stations: List<RadioStation> = emptyList()
    private var searchTerm: String = ""
    private var isPlayerPlaying: Boolean = false
    private var isPlayerLoading: Boolean = false
    private var playerStationId: Long? = null
    /**
     * Set once a page returns fewer than 25 stations, which stops further page loads until the
     * next search.
     */
    private var isEndReached = false
    /**
     * Blocks overlapping page loads and, while true, makes buildListItems append loader
     * placeholders.
     */
    private var isLoading = false
    private var radioStationsJob: Job? = null
    private var nextPageJob: Job? = null
    /**
     * Decides how many loader placeholders are appended: one for LIST, two for GRID, none for any
     * other type.
     */
    private var viewMode: RadioViewType = RadioViewType.LIST

    init {
        // The list starts visible but empty, and the history stays hidden until loadLastSearches
        // publishes it.
        mutableState.value = RadioSearchViewState(
            radioStations = listOf(),
            radioStationsListVisible = true,
            emptyLayoutVisible = false,
            searchHistory = listOf(),
            lastSearchListVisible = false
        )
        loadLastSearches()
    }

    private fun startSearch() {
        // Each new term cancels the previous search and page load, so a result for an older term
        // that is still in its delay or request is never applied over a newer one.
        radioStationsJob?.cancel()
        nextPageJob?.cancel()
        radioStationsJob = viewModelScope.launch {
            // Returns early if the job was cancelled before it started running.
            if (!isActive) return@launch

            // An empty term clears the results at once, with no delay, request or history entry.
            if (searchTerm.isEmpty()) {
                applyStations(listOf())
                return@launch
            }

            // Clears isLoading and isEndReached so paging starts fresh; the page job cancelled
            // above may have left isLoading true.
            resetPaging()
            // Debounce typing before querying
            delay(400)
            // The term is stored after the debounce but before the request, so terms whose search
            // fails are still added to history.
            saveSearchTerm(searchTerm)

            // Always requests page 1 here, because resetPaging has just run.
            val result = searchRadioStationsUseCase.perform(searchTerm, 25, page)
            // Drops the result if this search was cancelled while the request was running.
            if (!isActive) return@launch
            try {
                val radioStations = result.getOrThrow()

                applyStations(radioStations)
                mutableState.change {
                    copy(
                        radioStationsListVisible = radioStations.isNotEmpty(),
                        emptyLayoutVisible = radioStations.isEmpty()
                    )
                }
            } catch (e: Throwable) {
                applyStations(listOf())
                sendEvent(SearchSubmittedEvent)
            }
        }
    }

    /**
     * Replaces the whole station list and derives the visibility flags from it: with 0 stations
     * the list is hidden and the empty layout shown.
     */
    private fun applyStations(newStations: List<RadioStation>) {
        stations = newStations
        val favouriteStationsIds = favouriteStations.map { it.id }

        val radioStationScreenList = buildListItems(newStations, favouriteStationsIds)

        mutableState.change {
            copy(
                radioStations = radioStationScreenList,
                radioStationsListVisible = newStations.isNotEmpty(),
                emptyLayoutVisible = newStations.isEmpty()
            )
        }
    }

    /**
     * The mapper marks the row of the playing station and the favourite rows. During a page load,
     * loader items follow the stations, so 25 stations in GRID mode give 27 items.
     */
    private fun buildListItems(
        radioStations: List<RadioStation>,
        favouriteRadioStationIds: List<Long>
    ): List<RadioStationListItem> {
        val radioStationScreenList =
            RadioStationMapper.toRadioStationScreenList(
                radioStations,
                playerStationId,
                isPlayerLoading,
                isPlayerPlaying,
                favouriteRadioStationIds
            ).toMutableList()

        if (isLoading) {
            when (viewMode) {
                RadioViewType.LIST ->
                    radioStationScreenList.add(RadioStationListItem.StationLoaderItem())
                RadioViewType.GRID ->
                    radioStationScreenList.addAll(
                        listOf(
                            RadioStationListItem.StationLoaderItem(),
                            RadioStationListItem.StationLoaderItem()
                        )
                    )
                else -> {}
            }
        }
        return radioStationScreenList
    }

    /**
     * Re-renders the current stations with the latest favourites, player state and loading flag,
     * without a new request.
     */
    private fun refreshStations() {
        applyStations(stations)
    }

    private fun publishState() {
        mutableState.change {
            // History shows only when there is saved history and the field is empty: with 3 saved
            // terms and an empty term it is visible, and typing "a" hides it.
            val showLastSearches = lastSearches.isNotEmpty() && searchTerm.isEmpty()

            copy(
                searchHistory = toLastSearchItems(lastSearches),
                lastSearchListVisible = showLastSearches
            )
        }
    }

    private fun applyPlayerState(action: RadioPlayerViewStateChangedAction) {
        val (stationId, isPlayerLoading, isPlayerPlaying) = action.radioPlayerViewState.run { Triple(mediaId, isLoading, isPlayed) }

        // The player state marks the player's row; changing it re-renders the current stations
        // without refetching.
        playerStationId = stationId?.toLong()
        this.isPlayerPlaying = isPlayerPlaying
        this.isPlayerLoading = isPlayerLoading

        refreshStations()
    }

    private fun onSearchTermChanged(action: SearchTextChangedAction) {
        // searchTerm must be set first, because both startSearch and publishState read it.
        searchTerm = action.text
        startSearch()
        publishState()
    }

    private fun resetPaging() {
        page = 1
        isLoading = false
        isEndReached = false
    }

    private fun handleListScrolled(action: RadioStationsListScrolledAction) {
        viewModelScope.launch {
            val lastVisibleItemPosition = action.lastVisibleItemPosition
            // Load the next page once the list is scrolled within 12 items of its end
            if (lastVisibleItemPosition < 0) return@launch
            // The threshold counts stations, not list items: with 25 stations it is 13, so
            // position 12 returns and position 13 loads the next page.
            if (lastVisibleItemPosition < stations.size - 12) return@launch
            if (isEndReached) return@launch
            if (isLoading) return@launch
            isLoading = true
            // Stores this coroutine so that startSearch can cancel the page load when the term
            // changes.
            nextPageJob = coroutineContext[Job]

            // Re-renders before the request so the loader placeholders appear while it runs.
            refreshStations()

            page += 1

            val result = searchRadioStationsUseCase.perform(searchTerm, 25, page)
            if (!isActive) return@launch
            try {
                val radioStations = result.getOrThrow()

                // A full page of exactly 25 leaves paging open, so the end is only found when a
                // later page comes back short or empty.
                if (radioStations.size < 25) {
                    isEndReached = true
                }
                isLoading = false
                stations = stations.plus(radioStations)
                refreshStations()
            } catch (_: Throwable) {
                // Rolls the page back so the next scroll retries the same page. Clearing isLoading
                // removes the loader items on the refresh that follows.
                page -= 1
                sendEvent(SearchSubmittedEvent)
                isLoading = false
                refreshStations()
            }
        }
    }

    private fun handleFavouriteToggle(action: RadioStationFavouriteClickedAction) {
        val item = action.item
        // Throws IllegalArgumentException for any item that is not StationData.
        require(item is RadioStationListItem.StationData)

        // The current state comes from the clicked item's flag, not from favouriteStations.
        if (item.isFavourite) {
            removeFromFavourite(item.id)
        } else {
            addToFavourite(item.id)
        }
    }

    /**
     * Replaces the favourites and re-renders so the favourite flags update. A failure sends
     * SearchCancelledEvent and keeps the old list.
     */
    private fun loadFavouriteStations() {
        viewModelScope.launch {
            val result = getFavouritesRadioStationsUseCase.perform()
            try {
                favouriteStations = result.getOrThrow()
                refreshStations()
            } catch (_: Throwable) {
                sendEvent(SearchCancelledEvent)
            }
        }
    }

    private fun addToFavourite(stationId: Long) {
        viewModelScope.launch {
            // first throws if the id is not among the currently shown stations; the same holds for
            // the lookups in removeFromFavourite and handleStationClicked.
            val station = stations.first { it.id == stationId }
            val result = addRadioStationToFavouriteUseCase.perform(station)
            try {
                result.getOrThrow()

                // Reloads the favourites from the use case instead of editing the local list.
                loadFavouriteStations()
            } catch (_: Throwable) {
                sendEvent(ReloadEvent)
            }
        }
    }

    /**
     * Mirrors addToFavourite for removal, with the same reload on success and the same ReloadEvent
     * on failure.
     */
    private fun removeFromFavourite(stationId: Long) {
        viewModelScope.launch {
            val station = stations.first { it.id == stationId }
            val result = removeRadioStationFromFavouriteUseCase.perform(station)
            try {
                result.getOrThrow()

                loadFavouriteStations()
            } catch (_: Throwable) {
                sendEvent(ReloadEvent)
            }
        }
    }

    /**
     * Runs in its own coroutine, so cancelling the search job does not cancel the save. Afterwards
     * it reloads the history.
     */
    private fun saveSearchTerm(searchTerm: String) {
        viewModelScope.launch {
            radioLastSearchAddUseCase.perform(searchTerm)

            loadLastSearches()
        }
    }

    private fun loadLastSearches() {
        viewModelScope.launch {
            val result = radioLastSearchGetUseCase.perform()
            try {
                lastSearches = result.getOrThrow()

                publishState()
            } catch (_: Throwable) { }
        }
    }

    private fun toLastSearchItems(radioLastSearches: List<RadioLastSearch>): List<RadioLastSearchScreen> {
        return radioLastSearches.map { item -> RadioLastSearchScreen(item.term) }
    }

    private fun handleLastSearchClicked(action: LastSearchClickedAction) {
        // Only sends the term to the view. searchTerm changes, and a search starts, only through a
        // SearchTextChangedAction.
        sendEvent(SetTextEvent(action.item.term))
    }

    private fun handleStationClicked(action: RadioStationClickedAction) {
        val station = action.station
        // Clicks on items that are not StationData, such as loaders, are ignored. The play event
        // carries the full list of loaded stations with the chosen one.
        if (station is RadioStationListItem.StationData) {
            val radioStation = stations.first { it.id == station.id }
            sendEvent(RadioStationPlayEvent(radioStation, stations))
        }
    }

    override fun onAction(action: RadioSearchAction) {
        when (action) {
            is SearchTextChangedAction -> onSearchTermChanged(action)
            ClearHistoryAction -> sendEvent(RetryEvent)
            is RadioStationClickedAction -> handleStationClicked(action)
            is RadioStationsListScrolledAction -> handleListScrolled(action)
            is RadioPlayerViewStateChangedAction -> applyPlayerState(action)
            is RadioStationFavouriteClickedAction -> handleFavouriteToggle(action)
            is LastSearchClickedAction -> handleLastSearchClicked(action)
        }
    }

    override fun onInit() {
        // Favourites are loaded here, apart from the last searches that init loads.
        loadFavouriteStations()
    }
}
