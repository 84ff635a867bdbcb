/*
 * Checks that the TV programme use case, over the API from ApiModule with the stub servers started
 * first, returns for channel 1 one week of seven days, each day non-empty and every programme
 * named.
 */
package com.dalvelin.app.channel.usecase

import android.app.Application
import com.dalvelin.app.di.ApiModule
import com.dalvelin.stubs.StubServers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetChannelTvProgramUseCaseTest {

    @Test
    fun channelProgramCoversAWeek() = runBlocking {
        StubServers.start()
        val api = ApiModule().run { provideTvProgramApiService(provideTvProgramRetrofit()) }
        val weeks = GetChannelTvProgramUseCase(api).perform(1L).getOrThrow()!!
        // single() also fails the test if more than one week comes back.
        assertEquals(7, weeks.single().size)
        assertTrue(weeks.single().all { day -> day.isNotEmpty() && day.all { it.name.isNotEmpty() } })
    }
}
