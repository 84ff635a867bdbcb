package com.dalvelin.app.features.channel

import android.app.Application
import com.dalvelin.app.features.channel.TvGuide.Companion.posted
import com.dalvelin.app.features.channel.TvGuide.Companion.week
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelViewModelTest {

    private fun load(status: Int, body: String) = TvGuide(status, body).use {
        val viewModel = ChannelViewModel()
        posted(viewModel.programs) { viewModel.loadWeekPrograms(1) }
    }

    @Test
    fun aDayOfSeveralMapsIsOneDay() {
        val week = load(200, week(listOf(-7200), listOf(-3600, 3600)))!!
        assertEquals(7, week.size)
        assertTrue(week.all { day -> day.map { it.name } == listOf("P-7200", "P-3600", "P3600") })
        assertEquals("P-3600", week.flatten().single { it.isCurrent }.name)
    }

    @Test
    fun weekShowsWhenNothingHasStartedToday() {
        val week = load(200, week(listOf(3600, 7200)))!!
        assertEquals(7, week.size)
        assertTrue(week.all { day -> day.size == 2 && day.none { it.isCurrent } })
    }

    @Test
    fun aServerErrorEndsTheLoad() {
        assertNull(load(500, "Internal Server Error"))
    }
}
