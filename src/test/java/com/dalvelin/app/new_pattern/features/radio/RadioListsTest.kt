/*
 * Drives the radio stations screen, the radio search and the station list adapter under
 * Robolectric with a hand-fed API: each test sets what the API answers and when, runs the main
 * looper, then checks the list state the view model holds or the row the adapter binds.
 */
package com.dalvelin.app.new_pattern.features.radio

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.dalvelin.app.R
import com.dalvelin.app.api.RadioApiService
import com.dalvelin.app.api.dto.GetRadioCategoriesResponse
import com.dalvelin.app.api.dto.GetRadioStationsResponse
import com.dalvelin.app.common.domain.usecase.radio.SearchRadioStationsUseCase
import com.dalvelin.app.core.domain.usecase.radio.RemoveRadioStationFromFavouriteUseCase
import com.dalvelin.app.di.presenters.*
import com.dalvelin.app.di.stores.ListViewTypeHolder
import com.dalvelin.app.new_pattern.features.radio.list.RadioItemType
import com.dalvelin.app.new_pattern.features.radio.list.RadioStationAdapter
import com.dalvelin.app.new_pattern.features.radio.list.diff.RadioStationDiffCallback
import com.dalvelin.app.new_pattern.features.radio.list.diff.RadioStationPayload
import com.dalvelin.app.new_pattern.features.radio_search.RadioSearchViewModel
import com.dalvelin.app.new_pattern.features.radio_search.SearchTextChangedAction
import com.dalvelin.app.new_pattern.model.db.AppDatabase
import com.dalvelin.app.new_pattern.model.db.RadioStationDao
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStationDb
import com.dalvelin.app.radio.api.RadioStationApi
import com.dalvelin.app.radio.list.RadioStationListItem
import kotlinx.coroutines.CompletableDeferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.dalvelin.app.new_pattern.features.radio_search.RadioStationsListScrolledAction as SearchScrolled

/** The radio lists: what the stations screen and the search show as their loads answer, and how a row is rebound. */
@RunWith(RobolectricTestRunner::class)
class RadioListsTest {

    /** The radio API, answering each (search, page) with the stations that the test gives it. */
    private class Api : RadioApiService {
        /**
         * One deferred per pair of search text and page; categoryId and limit play no part in the
         * key.
         */
        private val answers = HashMap<Pair<String?, Int>, CompletableDeferred<List<RadioStationApi>>>()
        /**
         * getOrPut lets either side come first: the test's answer completes a deferred that the
         * view model already awaits, or one it will await later.
         */
        private fun pending(search: String?, page: Int) = answers.getOrPut(search to page) { CompletableDeferred() }
        fun answer(search: String?, page: Int, vararg names: String) =
            pending(search, page).complete(names.map { RadioStationApi(it.hashCode().toLong(), it, "", emptyList(), emptyList()) })
        /**
         * Suspends until the test answers that page, which is how a test keeps a load in flight.
         */
        override suspend fun getStations(categoryId: Long?, limit: Int, page: Int, search: String?) =
            GetRadioStationsResponse(null, pending(search, page).await())
        override suspend fun getCategories(limit: Int, page: Int, parentId: Long?) = GetRadioCategoriesResponse(null, emptyList())
        override suspend fun signTv(url: String) = TODO()
        override suspend fun getAds() = TODO()
    }

    private val api = Api()
    /**
     * In-memory, used only for the search history DAO and closed after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    /** No favourites, answered at once (a first query of a new database can take seconds here). */
    private val stations = object : RadioStationDao {
        // getAll is empty and insert and delete do nothing, so no favourite is ever stored.
        override fun getAll() = emptyList<RadioStationDb>()
        override fun insert(vararg radioStationsDb: RadioStationDb) {}
        override fun delete(radioStationDb: RadioStationDb) {}
    }

    @After
    fun closeDatabase() = database.close()

    /** Runs the main looper while the database answers on its own threads. */
    private fun settle() = repeat(30) {
        // idleFor moves the paused main looper's clock on so that delayed tasks come due, and the
        // sleep gives the other threads real time; 30 rounds make about 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    @Test
    fun aCategoryThatAnswersNoStationsShowsTheEmptyMessage() {
        // The screen's arguments are passed as a bundle under the "bundleArgs" key of the saved
        // state.
        val args = SavedStateHandle(mapOf("bundleArgs" to RadioFragmentArgs(-1, "Все станции").toBundle()))
        val viewModel = RadioViewModel(args, GetRadioCategoriesUseCase(api), GetRadioStationsUseCase(api),
            GetFavouritesRadioStationsUseCase(stations), AddRadioStationToFavouriteUseCase(stations),
            RemoveRadioStationFromFavouriteUseCase(stations), ListTypeProvider(ListViewTypeHolder()), ListTypeWriter(ListViewTypeHolder()))
        viewModel.onInit()
        settle()
        // The first page, with no search text, is answered only after the load has started, and
        // with no stations.
        api.answer(null, 1)
        settle()
        // An empty page must become a single StationEmpty row carrying radio_stations_empty, not
        // an empty list.
        assertEquals(listOf(RadioStationListItem.StationEmpty(R.string.radio_stations_empty)), viewModel.state.value!!.radioStations)
    }

    @Test
    fun aNewSearchTermDropsThePageThatTheOldTermWasLoading() {
        val viewModel = RadioSearchViewModel(SavedStateHandle(), SearchRadioStationsUseCase(api),
            GetFavouritesRadioStationsUseCase(stations), AddRadioStationToFavouriteUseCase(stations), RemoveRadioStationFromFavouriteUseCase(stations),
            RadioLastSearchAddUseCase(database.radioLastSearchDao()), RadioLastSearchGetUseCase(database.radioLastSearchDao()))
        // Page 1 of "а" is ready before the search starts: 25 stations, "а0" to "а24".
        api.answer("а", 1, *Array(25) { "а$it" })
        viewModel.onAction(SearchTextChangedAction("а"))
        settle()
        // Scrolls to row 24, the last of 25; page 2 of "а" stays unanswered, so a load of it can
        // still be waiting when the term changes.
        viewModel.onAction(SearchScrolled(24))
        api.answer("о", 1, "о1")
        viewModel.onAction(SearchTextChangedAction("о"))
        settle()
        // The old term's second page arrives only after "о" is shown; the list must stay at "о1"
        // and not gain "а25".
        api.answer("а", 2, "а25")
        settle()
        assertEquals(listOf("о1"), viewModel.state.value!!.radioStations.map { (it as RadioStationListItem.StationData).name })
    }

    @Test
    fun twoChangesQueuedForARowAreBothShown() {
        val adapter = RadioStationAdapter(R.layout.list_item_radio_station_list)
        adapter.setNewInstance(mutableListOf(RadioStationListItem.StationData(1, "Хит Радио", emptyList(), "", 0, false, false)))
        // A themed FrameLayout stands as the parent, so the row is inflated with AppTheme.
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)),
            RadioItemType.DATA.viewType)
        // Two payloads in one bind, each setting a different one of the last two fields and
        // leaving the rest null; the row must apply both, not only one.
        adapter.onBindViewHolder(row, 0, mutableListOf(RadioStationPayload(null, null, null, null, true), RadioStationPayload(null, null, null, true, null)))
        assertEquals(View.VISIBLE, row.getView<View>(R.id.loading).visibility)
    }

    @Test
    fun anEmptyMessageWithAnotherTextIsAChangedRow() {
        // Two StationEmpty rows that differ only in their message string must count as changed, so
        // the row is redrawn with the new text.
        assertFalse(RadioStationDiffCallback().areContentsTheSame(RadioStationListItem.StationEmpty(R.string.radio_stations_empty),
            RadioStationListItem.StationEmpty(R.string.radio_favourites_empty)))
    }
}
