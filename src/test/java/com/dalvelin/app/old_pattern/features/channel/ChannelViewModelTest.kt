/*
 * Checks that the channel view model still gives a full week when no programme of the day has
 * started, using a TV guide that answers seven like days of two programmes starting one and two
 * hours from now.
 */
package com.dalvelin.app.old_pattern.features.channel

import android.app.Application
import android.os.Looper
import com.dalvelin.app.api.TvProgramApiService
import com.dalvelin.app.api.dto.program.ScheduleApi
import com.dalvelin.app.channel.SignedTranslationUseCase
import com.dalvelin.app.channel.usecase.GetChannelTvProgramUseCase
import com.dalvelin.app.di.ApiModule
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelViewModelTest {

    /** A TV guide whose every day starts one hour from now: nothing has started yet today. */
    private class LaterTodayGuide : TvProgramApiService {
        /**
         * Ignores its arguments and returns one week; the result nests weeks, days and programmes,
         * with every level nullable.
         */
        override suspend fun getWeekdayProgram(chnum: String, json: String): List<List<List<ScheduleApi?>?>?> {
            // Seconds since the epoch, matching the division by 1000, moved an hour ahead.
            val start = System.currentTimeMillis() / 1000 + 3600
            val day = listOf(
                Gson().fromJson("""{"name":"Утро","start_at":$start}""", ScheduleApi::class.java),
                Gson().fromJson("""{"name":"День","start_at":${start + 3600}}""", ScheduleApi::class.java)
            )
            return listOf(List(7) { day })
        }
    }

    @Test
    fun weekShowsWhenNothingHasStartedToday() {
        val viewModel = ChannelViewModel(GetChannelTvProgramUseCase(LaterTodayGuide()), SignedTranslationUseCase(ApiModule().run { provideRadioApiService(provideRadioRetrofit()) }))
        viewModel.loadWeekProgram(1)
        // Runs the main-looper work that the load posted before the value is read.
        shadowOf(Looper.getMainLooper()).idle()

        val week = viewModel.getWeekProgram().value!!
        assertEquals(7, week.size)
        // Both programmes of each day must stay, and neither may be flagged current, since neither
        // has begun.
        assertTrue(week.all { day -> day.size == 2 && day.none { it.isCurrent } })
    }
}
