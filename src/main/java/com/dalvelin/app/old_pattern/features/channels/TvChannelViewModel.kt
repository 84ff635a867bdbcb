/*
 * Backs a TV channel screen by loading the channel list and the search history on creation, and
 * exposing them through LiveData alongside the search term, grid layout and app update info.
 * History moves from the use case into _history, and updateViewState then derives searchHistory
 * and emptyStateVisible from it. Both setSearchEnabled and saveSearchTerm end with a history
 * reload, so that derived state is recomputed. The result of checkAppVersion is reused by
 * requestStoragePermission, which needs setRxPermission called first.
 */
package com.dalvelin.app.old_pattern.features.channels

import android.Manifest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvelin.app.channel.ChannelGrid
import com.dalvelin.app.channel.ChannelLastSearch
import com.dalvelin.app.radio.search.SearchTermScreen
import com.dalvelin.app.download.AppVersionUseCase
import com.dalvelin.app.download.DownloadFileUseCase
import com.dalvelin.app.channel.usecase.ChannelLastSearchAddUseCase
import com.dalvelin.app.channel.usecase.ChannelLastSearchGetUseCase
import com.dalvelin.app.channel.usecase.GetChannelsUseCase
import com.dalvelin.app.channel.usecase.GridTypeUseCase
import com.dalvelin.app.channel.usecase.SetGridTypeUseCase
import com.dalvelin.app.old_pattern.core.platform.DefaultViewModel
import com.dalvelin.app.old_pattern.core.platform.observeOnMainThread
import com.dalvelin.app.old_pattern.core.platform.resource.MutableLiveResource
import com.dalvelin.app.old_pattern.core.platform.resource.SingleLiveEvent
import com.tbruyelle.rxpermissions3.RxPermissions
import media.player.service.connection.MusicServiceConnection
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch

class TvChannelViewModel(
    private val getChannelsUseCase: GetChannelsUseCase,
    private val getAppVersionUseCase: AppVersionUseCase,
    private val musicServiceConnection: MusicServiceConnection,
    private val channelLastSearchAddUseCase: ChannelLastSearchAddUseCase,
    private val channelLastSearchGetUseCase: ChannelLastSearchGetUseCase,
    private val channelsListViewTypeGetUseCase: GridTypeUseCase,
    private val channelsListViewTypeSetUseCase: SetGridTypeUseCase,
    val downloadFileUseCase: DownloadFileUseCase
) : DefaultViewModel() {

    /**
     * Set only through setRxPermission, and requestStoragePermission reads it, so calling that
     * method earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rxPermission: RxPermissions

    private var searchEnabled = false

    fun setSearchEnabled(enabled: Boolean) { searchEnabled = enabled; loadSearchHistory() }

    fun getSearchEnabled() = searchEnabled

    val channelItems = MutableLiveResource<List<ChannelItem>>()

    val updatesResult = SingleLiveEvent<Updates>()

    val permissionUpdates = SingleLiveEvent<Pair<Boolean, Updates>>()

    /**
     * Stays empty until a load succeeds, and a failed load keeps the previous list.
     */
    private var _history: List<ChannelLastSearch> = emptyList()
    private fun List<ChannelLastSearch>.toSearchTermScreens(): List<SearchTermScreen> {
        return map { s -> SearchTermScreen(s.term) }
    }

    val searchHistory = MutableLiveData<List<SearchTermScreen>>()

    val emptyStateVisible = MutableLiveData<Boolean>()

    private fun updateViewState() {
        searchHistory.value = _history.toSearchTermScreens()
        // Example: with search enabled, two saved terms and searchTerm "" this gives true, while a
        // term of "news" gives false.
        emptyStateVisible.value = searchEnabled && _history.isNotEmpty() && this.searchTerm.isEmpty()
    }

    private fun loadSearchHistory() {
        viewModelScope.launch {
            val history = channelLastSearchGetUseCase.perform()
            try {
                // getOrThrow throws on a failed result, so updateViewState is skipped and the
                // LiveData values keep their old state.
                _history = history.getOrThrow()
                updateViewState()
            } catch (t: Throwable) {
                println(t)
            }
        }
    }

    private fun loadChannels() {
        viewModelScope.launch {
          // Only the success callback publishes to channelItems, and the failure callback does
          // nothing.
          getChannelsUseCase.getChannels(
            { channelItems.postSuccess(it) }, { _, _ -> })
        }
    }

    fun stopPlayback() {
        val transportControls = musicServiceConnection.transportControls
        // When transportControls is null, nothing is stopped.
        transportControls?.stop()
    }

    var searchTerm = ""

    fun saveSearchTerm(term: String) {
        viewModelScope.launch {
            // This is set before the reload so updateViewState reads the new term; an empty term
            // is not stored but still triggers a reload.
            this@TvChannelViewModel.searchTerm = term
            if (term.isNotEmpty()) {
                channelLastSearchAddUseCase.perform(term)
            }
            loadSearchHistory()
        }
    }

    fun getViewType(): ChannelGrid = viewType

    /**
     * Read once at construction, and afterwards changed only by toggleViewType.
     */
    private var viewType = channelsListViewTypeGetUseCase.getGridType()

    // Placed after all property initializers so the loads see initialized state.
    init { loadChannels(); loadSearchHistory() }

    fun toggleViewType() {
        // GRID_2 becomes GRID_3, and GRID_3 or any other value becomes GRID_2.
        val newViewType = when (viewType) {
            ChannelGrid.GRID_2 -> ChannelGrid.GRID_3
            else -> ChannelGrid.GRID_2
        }
        channelsListViewTypeSetUseCase.setGridType(newViewType)
        // This is re-read from the store rather than taken from newViewType, so it matches what
        // the store returns.
        viewType = channelsListViewTypeGetUseCase.getGridType()
    }

    fun setRxPermission(rxPermission: RxPermissions) {
        this.rxPermission = rxPermission
    }

    fun checkAppVersion() {
        getAppVersionUseCase.fetchAppVersion(
            {
                updatesResult.postValue(it)
            },
            { _, _ -> }
        )
    }

    fun requestStoragePermission() {
        addDisposable {
            rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOnMainThread()
                .subscribe(
                    {
                        // Each result is paired with the last fetched Updates, or with a default
                        // Updates if checkAppVersion has not delivered yet.
                        permissionUpdates.postValue(Pair(it.granted, updatesResult.value ?: Updates()))
                    },
                    IgnoreThrowableConsumer
                )
        }
    }


    /**
     * Drops errors from the permission stream, so an error posts nothing to permissionUpdates.
     */
    private object IgnoreThrowableConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
