/*
 * Builds TvProgramViewModel on the default FirebaseDatabase reference and waits for
 * programsLiveData to carry data. It checks that every one of the 10 channels has programmes. It
 * also checks that a programme request to a dead address or to an unknown path still gives the 10
 * channels, with an empty programme map.
 */
package com.dalvelin.app.old_pattern.features.tv_program

import android.app.Application
import android.os.Looper
import com.dalvelin.app.channel.usecase.GetChannelsUseCase
import com.dalvelin.app.di.stores.ChannelsHolder
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.dalvelin.stubs.StubServers
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvProgramViewModelTest {

    /**
     * Polls for up to 10 s of real time, idling the main looper every 20 ms. If no value arrives
     * by then, the !! throws.
     */
    private fun load(): Pair<List<ChannelItem>, Map<String, List<ProgramItem>>> {
        val viewModel = TvProgramViewModel(GetChannelsUseCase(FirebaseDatabase.getInstance().reference, ChannelsHolder()))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.programsLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.programsLiveData.value!!.data!!
    }

    @Test
    fun everyChannelComesWithWhatIsOnNow() {
        StubServers.start()
        val (channels, programs) = load()
        assertEquals(10, channels.size)
        // Programmes are keyed by the channel id as a string, and a missing key counts as empty.
        assertTrue(channels.all { programs[it.id.toString()].orEmpty().isNotEmpty() })
    }

    @Test
    fun aFailedRequestOrAnErrorPageStillGivesTheChannelsWithNoProgrammes() {
        StubServers.start()
        val nowUrl = System.getProperty(StubServers.TV_PROGRAM_NOW_URL)
        // The first URL targets port 9 on the local host; the second swaps the path of the working
        // URL for a path that the server has no page for.
        for (url in listOf("http://127.0.0.1:9/program/nearest/", nowUrl.replace("/program/nearest/", "/no/such/page/"))) {
            System.setProperty(StubServers.TV_PROGRAM_NOW_URL, url)
            try {
                val (channels, programs) = load()
                assertEquals(10, channels.size)
                assertTrue(programs.isEmpty())
            } finally {
                System.setProperty(StubServers.TV_PROGRAM_NOW_URL, nowUrl)
            }
        }
    }
}
