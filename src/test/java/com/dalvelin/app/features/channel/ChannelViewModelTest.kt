/*
 * Feeds one TV guide answer to both ChannelViewModel and ShowTvChannelViewModel and checks that
 * they make the same week programme of it: several maps of a day merge into one day, the programme
 * on now is flagged, a day with nothing started still shows, and an empty or failed answer posts
 * null.
 */
package com.dalvelin.app.features.channel

import android.app.Application
import com.dalvelin.app.features.channel.TvGuide.Companion.posted
import com.dalvelin.app.features.channel.TvGuide.Companion.week
import com.dalvelin.app.presentation.ui.show_tv_channel.ShowTvChannelViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** This version's ChannelViewModel and the other version's ShowTvChannelViewModel, which holds the same week programme logic. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelViewModelTest {

    /** The week programme that each of the two view models makes of the guide's answer, as names and current flags. */
    private fun load(status: Int, body: String): List<List<List<Pair<String, Boolean>>>?> = listOf(
        TvGuide(status, body).use {
            // Built inside the guide's use block, so its request reaches this guide through its
            // proxy.
            val viewModel = ChannelViewModel()
            posted(viewModel.programs) { viewModel.loadWeekPrograms(1) }
                ?.map { day -> day.map { it.name to it.isCurrent } }
        },
        TvGuide(status, body).use {
            val viewModel = ShowTvChannelViewModel()
            posted(viewModel.getWeekProgramsLiveData()) { viewModel.loadWeekPrograms(1) }
                ?.map { day -> day.map { it.name to it.isCurrent } }
        },
    )

    @Test
    fun aDayOfSeveralMapsIsOneDay() {
        load(200, week(listOf(-7200), listOf(-3600, 3600))).forEach { week ->
            assertEquals(7, week!!.size)
            assertTrue(week.all { day -> day.map { it.first } == listOf("P-7200", "P-3600", "P3600") })
            // Of the 21 entries only P-3600 is current: it is the later of the two that have
            // started, and P3600 is still an hour off.
            assertEquals("P-3600", week.flatten().single { it.second }.first)
        }
    }

    @Test
    fun weekShowsWhenNothingHasStartedToday() {
        load(200, week(listOf(3600, 7200))).forEach { week ->
            assertEquals(7, week!!.size)
            assertTrue(week.all { day -> day.size == 2 && day.none { it.second } })
        }
    }

    @Test
    fun aChannelWithNoProgrammeOrAServerErrorEndsTheLoad() {
        // posted fails unless a value arrives, so both view models must post null rather than stay
        // silent.
        assertEquals(listOf(null, null), load(200, "[]"))
        assertEquals(listOf(null, null), load(500, "Internal Server Error"))
    }
}
