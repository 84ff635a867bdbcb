/*
 * Holds the state for a channel screen. It fetches a signed stream url and a week of TV programmes
 * through two use cases and publishes the results as observable events. loadWeekProgram turns the
 * nested response of weeks, days and shows into one list per day. It numbers every show from a
 * shared counter and flags the shows that have started and the one on air. Plain flags for
 * readiness, fullscreen and saved state are kept here for the screen to read back.
 */
package com.dalvelin.app.old_pattern.features.channel

import android.Manifest
import androidx.lifecycle.viewModelScope
import com.dalvelin.app.favourites.ext.MenuOrderMapper
import com.dalvelin.app.channel.usecase.GetChannelTvProgramUseCase
import com.dalvelin.app.channel.SignedTranslationUseCase
import com.dalvelin.app.old_pattern.core.platform.DefaultViewModel
import com.dalvelin.app.old_pattern.core.platform.observeOnMainThread
import com.dalvelin.app.old_pattern.core.platform.resource.MutableLiveResource
import com.dalvelin.app.old_pattern.core.platform.resource.SingleLiveEvent
import com.dalvelin.app.old_pattern.features.channel.utils.WeekProgramItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch

class ChannelViewModel(
    private val getChannelTvProgramUseCase: GetChannelTvProgramUseCase,
    private val getSignedTranslationUseCase: SignedTranslationUseCase
) : DefaultViewModel() {

    /**
     * Must be set through setRxPermission before requestPermission runs, or reading this lateinit
     * field throws.
     */
    private lateinit var rxPermission: RxPermissions
    fun setRxPermission(rxPermission: RxPermissions) {
        this.rxPermission = rxPermission
    }

    private var ready = false
    fun isReady() = ready
    private val weekProgram: SingleLiveEvent<List<List<WeekProgramItem>>> = SingleLiveEvent()
    private val loading = SingleLiveEvent<Boolean>()
    val readyUrl = MutableLiveResource<String>()
    /**
     * Receives whether WRITE_SETTINGS was granted, delivered on the main thread.
     */
    private val playerReady: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val player: SingleLiveEvent<SimpleExoPlayer> = SingleLiveEvent()

    fun requestPermission() {
        addDisposable {
            // requestEach emits one result per requested permission, so this subscriber runs once
            // for the single permission asked here.
            rxPermission.requestEach(Manifest.permission.WRITE_SETTINGS)
                .subscribeOn(Schedulers.io())
                .observeOnMainThread()
                .subscribe { permission ->
                    playerReady.value = permission.granted
                }
        }
    }

    fun loadReadyUrl(channelUrl: String) {
        viewModelScope.launch {
            try {
                // getOrThrow turns a failed result into an exception caught below, while a null
                // signed url simply posts nothing.
                getSignedTranslationUseCase.perform(channelUrl).getOrThrow()
                    .getSignedUrl()
                    ?.let { readyUrl.postSuccess(it) }
            } catch (e: Throwable) {
                // a failed request leaves the url unchanged
            }
        }
    }

    /**
     * Incremented before each item is built, so a start of -1 makes the first item's id 0.
     */
    private var itemCounter = -1

    fun loadWeekProgram(position: Int) {
        viewModelScope.launch {
            try {
                val response = getChannelTvProgramUseCase.perform(position.toLong()).getOrThrow()
                // Used as an index into the flattened list of day lists, to pick today's list.
                val day = MenuOrderMapper.toSortOrder(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                // Only timeInMillis is read, and that epoch value does not depend on the time zone
                // set here.
                val calendar = Calendar.getInstance().apply {
                    timeZone = TimeZone.getTimeZone("gtm")
                }
                // startAt is in seconds, hence the division by 1000. If today's list is empty, or
                // nothing has started yet, no item is marked current.
                weekProgram.value = response.orEmpty().flatMap { week ->
                    week.map { weekDay ->
                        weekDay.map {
                            itemCounter++
                            WeekProgramItem(
                                name = it.name,
                                startAt = it.startAt,
                                isPrevious = it.startAt < calendar.timeInMillis / 1000,
                                id = itemCounter
                            )
                        }.toList()
                    }
                }.toList().also {
                    // the last show of today that has already started is the one on air
                    it[day].lastOrNull { item -> item.isPrevious }?.isCurrent = true
                }
                itemCounter = 0
            } catch (e: Throwable) {
                // Any failure in the fetch or the mapping still publishes a value, so observers
                // always receive a result.
                weekProgram.value = emptyList()
            }
        }
    }

    fun getPlayerReady(): SingleLiveEvent<Boolean> = playerReady

    /**
     * Returns the last value set rather than the observable event itself.
     */
    fun getLoading() = loading.value

    fun getWeekProgram() = weekProgram

    fun getReadyUrlLiveData() = readyUrl

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setReady(value: Boolean) {
        ready = value
    }

    /** Null until the channel screen first sets it. */
    private var fullscreen: Boolean? = null

    /** Null until the other version's channel screen (channel/view) first sets it. */
    private var savedInstanceState: Boolean? = null

    fun getSavedInstanceState(): Boolean? = savedInstanceState

    fun setSavedInstanceState(value: Boolean) {
        savedInstanceState = value
    }

    fun isFullscreen(): Boolean? = fullscreen

    fun setFullscreen(value: Boolean) {
        fullscreen = value
    }

    fun setPlayer(player: SimpleExoPlayer) {
        this.player.value = player
    }
}
