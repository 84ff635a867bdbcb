/*
 * Drives a radio screen that lists subcategories and paged stations for one category taken from
 * the navigation arguments, with negative ids marking the all-stations and favourites views. User
 * and player input arrives through onAction, and each handler either sends a one-shot event or
 * launches a use case call in viewModelScope whose result is kept in the mutable fields below.
 * Most handlers then call updateUi, which rebuilds category and station list items from those
 * fields and writes them into mutableState. The initial state marks loading, onInit starts three
 * independent loads, and onResume refreshes favourites.
 */
package com.dalvelin.app.new_pattern.features.radio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalvelin.app.R
import com.dalvelin.app.base.MvvmViewModel
import com.dalvelin.app.base.navArgs
import com.dalvelin.app.core.common.ext.change
import com.dalvelin.app.core.common.ext.getOpposite
import com.dalvelin.app.core.common.mapper.toRadioChannelItems
import com.dalvelin.app.core.common.mapper.toRadioStationScreenList
import com.dalvelin.app.radio.model.RadioCategory
import com.dalvelin.app.radio.model.RadioStation
import com.dalvelin.app.radio.model.RadioViewType
import com.dalvelin.app.radio.list.RadioListItem
import com.dalvelin.app.radio.list.RadioStationListItem
import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase
import com.dalvelin.app.di.presenters.GetFavouritesRadioStationsUseCase
import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase
import com.dalvelin.app.di.presenters.GetRadioStationsUseCase
import com.dalvelin.app.di.presenters.ListTypeProvider
import com.dalvelin.app.di.presenters.ListTypeWriter
import com.dalvelin.app.core.domain.usecase.radio.RemoveRadioStationFromFavouriteUseCase
import kotlinx.coroutines.launch

class RadioViewModel(
    savedStateHandle: SavedStateHandle,
    private val getRadioCategoriesUseCase: GetRadioCategoriesUseCase,
    private val getRadioStationsUseCase: GetRadioStationsUseCase,
    private val getFavouritesRadioStationsUseCase: GetFavouritesRadioStationsUseCase,
    private val addRadioStationToFavouriteUseCase: AddRadioStationToFavouriteUseCase,
    private val removeRadioStationFromFavouriteUseCase: RemoveRadioStationFromFavouriteUseCase,
    getRadioListViewTypeUseCase: ListTypeProvider,
    private val setRadioListViewTypeUseCase: ListTypeWriter
) : MvvmViewModel<RadioViewState, RadioEvent, RadioAction>(savedStateHandle) {

    /**
     * Read once at construction, so categoryId and title stay fixed for the life of this view
     * model.
     */
    private val args: RadioFragmentArgs by navArgs()
    private val categoryId: Long = args.categoryId
    private val title: String = args.categoryName
    private var radioCategories: List<RadioCategory> = listOf()
    private var stations: List<RadioStation> = listOf()
    /**
     * The stored type is read once here; later changes go only through toggleListViewType, which
     * also persists them through the writer.
     */
    private var listViewType: RadioViewType = getRadioListViewTypeUseCase.listType
    /**
     * Only feeds the initial state; buildListItems picks its own placeholder text each time it
     * renders.
     */
    private val emptyTextRes = when {
        categoryId == RADIO_FAVOURITE_ID -> R.string.radio_favourites_empty
        else -> R.string.radio_stations_empty
    }
    /**
     * Ids from this list decide which stations are flagged favourite when items are built, and on
     * the favourites view which stations are kept at all.
     */
    private var favourites: List<RadioStation> = listOf()
    /**
     * One-based page of 25 stations; it holds the last page requested successfully, since a failed
     * load-more steps it back.
     */
    private var page = 1
    /**
     * These three mirror the player and are handed unchanged to the station mapper when items are
     * built.
     */
    private var playerStationId: Long? = null
    private var isPlayerPlaying: Boolean = false
    private var isPlayerLoading: Boolean = false
    /**
     * isLoadingMore blocks overlapping page requests and makes buildListItems append loader cells;
     * hasReachedEnd stops paging after a short page.
     */
    private var isLoadingMore = false
    private var hasReachedEnd = false


    init {
        // Starting with isLoading true keeps buildListItems from showing the empty placeholder
        // before the first station load has finished.
        mutableState.setValue(
            RadioViewState(
                title = title,
                categories = listOf(),
                radioStations = listOf(),
                emptyTextRes = emptyTextRes,
                listTypeMenuItemIconResId = listViewType.alternateIconRes,
                isLoading = true
            )
        )
    }

    /**
     * The three loads run as separate coroutines, finish in any order, and each calls updateUi, so
     * the lists may render several times with partial data.
     */
    override fun onInit() {
        setupRadioStations()
        setupFavouritesRadioStations()
        setupCategories()
    }

    /**
     * Favourites may have changed while the screen was away; on the favourites view the whole list
     * is reloaded, elsewhere the items are only redrawn.
     */
    override fun onResume() {
        setupFavouritesRadioStations()
        if (categoryId == RADIO_FAVOURITE_ID) setupRadioStations()
        else updateUi()

    }

    override fun onAction(action: RadioAction) {
        when (action) {
            ListViewTypeClickedAction -> toggleListViewType()
            SearchClickedAction -> openSearch()
            is CategoryClickedAction -> handleCategoryClicked(action)
            is RadioPlayerViewStateChangedAction -> handlePlayerStateChanged(action)
            is RadioStationClickedAction -> handleStationSelected(action)
            is RadioStationsListScrolledAction -> handleRadioStationsListScrolled(action)
            is RadioStationFavouriteClickedAction -> handleStationFavouriteClicked(action)
        }
    }

    /**
     * require throws IllegalArgumentException when the clicked item is not station data; the
     * current favourite flag decides whether to remove or add.
     */
    private fun handleStationFavouriteClicked(action: RadioStationFavouriteClickedAction) {
        val item = action.item
        require(item is RadioStationListItem.StationData)
        when {
            item.isFavourite -> removeRadioStationFromFavourite(item.id)
            else -> addRadioStationToFavourite(item.id)
        }
    }

    /**
     * Paging starts when the last visible position is within 12 of the end: with 25 stations it
     * fires from position 13 on, while position 12 returns. The favourites view never pages.
     */
    private fun handleRadioStationsListScrolled(action: RadioStationsListScrolledAction) {
        viewModelScope.launch {
            if (categoryId == RADIO_FAVOURITE_ID) return@launch
            if (action.lastVisibleItemPosition < 0) return@launch
            if (action.lastVisibleItemPosition < (stations.size - 12)) return@launch
            if (hasReachedEnd) return@launch
            if (isLoadingMore) return@launch
            // The flag is set and rendered before the request, so loader cells appear and further
            // scroll events return early until it finishes.
            isLoadingMore = true
            updateUi()
            page++
            val currentCategoryId = if (categoryId == RADIO_ALL_ID) null else categoryId
            val result = getRadioStationsUseCase.perform(currentCategoryId, 25, page)
            try {
                val newStations = result.getOrThrow()
                // A page shorter than the requested 25 means no more pages: after pages of 25, 25
                // and 10, paging stops with 60 stations loaded.
                if (newStations.size < 25) hasReachedEnd = true
                isLoadingMore = false
                // A new list is built and assigned instead of changing the old one in place.
                stations = ArrayList(stations).apply { addAll(newStations) }
            } catch (error: Throwable) {
                // Stepping back lets the next scroll request the same page again.
                page--
                sendEvent(StationsLoadFailedEvent)
                isLoadingMore = false
            }
            updateUi()

        }
    }

    /**
     * The new type is persisted, the menu icon switched and the view told to rebuild its layout
     * before updateUi, because grid padding, loader count and headers all depend on the type.
     */
    private fun toggleListViewType() {
        val newType = listViewType.getOpposite()
        setRadioListViewTypeUseCase.setListType(newType)
        listViewType = newType
        mutableState.change { copy(listTypeMenuItemIconResId = listViewType.alternateIconRes) }
        sendEvent(SetupRadioStationsListEvent(listViewType))
        updateUi()
    }

    private fun handlePlayerStateChanged(action: RadioPlayerViewStateChangedAction) {
        // A null media id marks no station as the player's.
        playerStationId = action.radioPlayerViewState.mediaId?.toLong()
        isPlayerLoading = action.radioPlayerViewState.isLoading
        isPlayerPlaying = action.radioPlayerViewState.isPlayed
        updateUi()
    }


    /**
     * Only real category items open a screen; other item kinds and the grid padding cell are
     * ignored.
     */
    private fun handleCategoryClicked(action: CategoryClickedAction) {
        val item = action.item as? RadioListItem.CategoryData ?: return
        val categoryId = item.id.takeUnless { it == RADIO_EMPTY_ID } ?: return
        sendEvent(OpenRadioEvent(categoryId, item.name))
    }

    private fun openSearch() {
        sendEvent(OpenSearchEvent)
    }

    /**
     * The whole current station list goes along with the chosen station; first throws
     * NoSuchElementException if no station in stations has the clicked id.
     */
    private fun handleStationSelected(action: RadioStationClickedAction) {
        val item = action.station as? RadioStationListItem.StationData ?: return
        val station = stations.first { station -> station.id == item.id }
        sendEvent(RadioStationPlayEvent(station, stations))
    }

    /**
     * Only the favourites field changes here, so station items are redrawn with fresh flags; the
     * local stations name shadows the field.
     */
    private fun setupFavouritesRadioStations() {
        viewModelScope.launch {
            val result = getFavouritesRadioStationsUseCase.perform()
            try {
                val stations = result.getOrThrow()
                favourites = stations
                updateUi()
            } catch (error: Throwable) {
                sendEvent(FavouritesLoadFailedEvent)
            }
        }
    }

    /**
     * isLoading is set before the coroutine starts, so the state shows loading at once.
     */
    private fun setupRadioStations() {
        mutableState.change { copy(isLoading = true) }
        viewModelScope.launch {
            if (categoryId != RADIO_FAVOURITE_ID) {
                // A full reload restarts paging at page 1 and clears the end and load-more flags
                // left from earlier scrolling.
                resetPaging()
                val currentCategoryId = if (categoryId == RADIO_ALL_ID) null else categoryId
                val result = getRadioStationsUseCase.perform(
                    categoryId = currentCategoryId,
                    count = 25,
                    pageNumber = page
                )
                // On failure the previous stations stay and only the error event goes out.
                try {
                    val stationsPage = result.getOrThrow()
                    stations = stationsPage
                    sendEvent(SetupRadioStationsListEvent(listViewType))
                } catch (error: Throwable) {
                    sendEvent(StationsLoadFailedEvent)
                }
                // Loading is cleared before updateUi, so that render sees the load finished and
                // shows the empty placeholder when no station came.
                mutableState.change { copy(isLoading = false) }
                updateUi()
            } else {
                // The favourites view shows the favourites list itself, fetched in one call
                // without paging.
                val result = getFavouritesRadioStationsUseCase.perform()
                try {
                    val stationsFavourite = result.getOrThrow()
                    stations = stationsFavourite
                    sendEvent(SetupRadioStationsListEvent(listViewType))
                } catch (error: Throwable) {
                    sendEvent(FavouritesLoadFailedEvent)
                }
                mutableState.change { copy(isLoading = false) }
                updateUi()
            }
        }
    }

    /**
     * The all-stations view never loads subcategories, so radioCategories stays empty there and no
     * category header or separators appear; any other id, favourites included, fetches up to 100
     * in one page.
     */
    private fun setupCategories() {
        viewModelScope.launch {
            if (categoryId != RADIO_ALL_ID) {
                val result = getRadioCategoriesUseCase.perform(
                    count = 100, pageNumber = 1, categoryId = categoryId
                )
                try {
                    radioCategories = result.getOrThrow()
                } catch (error: Throwable) {
                    sendEvent(CategoriesLoadFailedEvent)
                }
                updateUi()
            }
        }
    }

    /**
     * Categories are built first; each builder also reads the other's field, stations for the
     * category header and radioCategories for the placeholder and separators.
     */
    private fun updateUi() {
        updateCategories()
        updateStations()
    }

    private fun updateCategories() {
        renderCategories(radioCategories)
    }

    private fun updateStations() {
        renderStations(stations)
    }

    private fun renderCategories(radioCategories: List<RadioCategory>) {
        val categories =
            buildCategoryItems(radioCategories)

        mutableState.change { copy(categories = categories) }
    }

    private fun renderStations(stations: List<RadioStation>) {
        // Favourite flags come from the latest favourites load, not from the station data.
        val favouriteIds = this@RadioViewModel.favourites.map { it.id }
        val listItems = buildListItems(stations, favouriteIds)
        mutableState.change { copy(radioStations = listItems) }
    }

    /**
     * In grid mode 5 categories get one padding item with RADIO_EMPTY_ID and an empty name, giving
     * an even count of 6; the list header goes in at index 0 only when both categories and
     * stations exist.
     */
    private fun buildCategoryItems(categories: List<RadioCategory>): List<RadioListItem> {
        return ArrayList<RadioListItem>(categories.toRadioChannelItems()).apply {

            // The size is taken before anything is added, so padding depends only on the category
            // count.
            val size = size

            // 1. Calculate padding for Grid
            if ((listViewType == RadioViewType.GRID) && (size % 2 != 0)) {
                add(
                    RadioListItem.CategoryData(RADIO_EMPTY_ID, "", false, null)
                )
            }

            if (categories.isNotEmpty() && stations.isNotEmpty() && listViewType == RadioViewType.LIST) {
                add(0, RadioListItem.CategoryHeader(R.string.radio_category_header, R.color.text_primary))
            }
        }
    }

    private fun buildListItems(
        stations: List<RadioStation>, favouriteIds: List<Long>
    ): List<RadioStationListItem> = ArrayList<RadioStationListItem>(
        stations.toRadioStationScreenList(
            categoryId = playerStationId,
            isLive = isPlayerLoading,
            isFavourite = isPlayerPlaying,
            favouriteIds = favouriteIds
        )
    ).apply {
        val currentListType = listViewType

        // 1. Handle Loading More
        if (isLoadingMore) {
            when (currentListType) {
                // One loader row in list mode, two loader cells in grid mode.
                RadioViewType.LIST -> add(RadioStationListItem.StationLoaderItem())
                RadioViewType.GRID -> addAll(
                    listOf(
                        RadioStationListItem.StationLoaderItem(),
                        RadioStationListItem.StationLoaderItem()
                    )
                )
            }
        }

        // Only station data is checked, so loader items survive this filter; stations no longer in
        // favourites drop out once favourites are refreshed.
        val isFavouriteOnly = (categoryId == RADIO_FAVOURITE_ID)
        if (isFavouriteOnly) {
            removeAll { item -> (item is RadioStationListItem.StationData) && !item.isFavourite }
        }

        // 2. Empty placeholder (only when not loading)
        if (isEmpty() && radioCategories.isEmpty()) {
            // Loading is read from the current state, which is why setupRadioStations clears it
            // before calling updateUi.
            val isNotLoading = mutableState.getValue()?.isLoading != true
            if (isNotLoading) {
                val emptyTextRes = when {
                    isFavouriteOnly -> R.string.radio_favourites_empty
                    else -> R.string.radio_stations_empty
                }
                add(RadioStationListItem.StationEmpty(emptyTextRes))
            }
        }


        // 3. Separators (Only for List Mode)
        if (currentListType == RadioViewType.LIST) {
            if (this.isNotEmpty() && radioCategories.isNotEmpty()) {
                // Both are inserted at index 0, so the final order is separator, header, then the
                // stations.
                add(0, RadioStationListItem.StationHeader(R.string.radio_header, R.color.text_primary))
                add(0, RadioStationListItem.StationSeparator())
            }
        }
    }

    /**
     * On success favourites are reloaded, which redraws the flags; a failed call only sends
     * RadioRetryEvent and leaves the state as it was.
     */
    private fun addRadioStationToFavourite(stationId: Long) {
        viewModelScope.launch {
            val station = stations.first { station -> station.id == stationId }
            val result = addRadioStationToFavouriteUseCase.perform(station)
            try {
                result.getOrThrow()
                setupFavouritesRadioStations()
            } catch (error: Throwable) {
                sendEvent(RadioRetryEvent)
            }

        }
    }

    /**
     * Works like adding, but the favourites view also reloads its whole station list.
     */
    private fun removeRadioStationFromFavourite(stationId: Long) {
        viewModelScope.launch {
            val station = stations.first { station -> station.id == stationId }
            val result = removeRadioStationFromFavouriteUseCase.perform(station)
            try {
                result.getOrThrow()
                // Refresh everything
                if (categoryId == RADIO_FAVOURITE_ID) setupRadioStations()
                setupFavouritesRadioStations()
            } catch (error: Throwable) {
                sendEvent(RadioRetryEvent)
            }
        }
    }

    /**
     * Called by setupRadioStations before it requests page 1.
     */
    private fun resetPaging() {
        page = 1
        isLoadingMore = false
        hasReachedEnd = false

    }

    /**
     * Sentinel ids compared with the argument category id and with item ids; RADIO_ALL_ID turns
     * into a null category in station requests.
     */
    private companion object {
        const val RADIO_ALL_ID = -1L
        const val RADIO_FAVOURITE_ID = -2L
        // Placeholder category used to pad the grid
        const val RADIO_EMPTY_ID = -3L
    }
}
