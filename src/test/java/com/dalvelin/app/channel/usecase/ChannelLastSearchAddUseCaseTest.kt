/*
 * Checks that adding search terms through the channel use case keeps only the twenty most recently
 * added, in the Room database that DatabaseModule builds.
 */
package com.dalvelin.app.channel.usecase

import android.app.Application
import com.dalvelin.app.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelLastSearchAddUseCaseTest {

    @Test
    fun searchHistoryKeepsTheTwentyLatestTerms() = runBlocking {
        val database = DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication())
        val dao = DatabaseModule().provideChannelLastSearchDao(database)
        val addTerm = ChannelLastSearchAddUseCase(dao)
        // the newest term comes first by name, so name order would keep the wrong ones
        val terms = (25 downTo 1).map { "канал $it" }
        for (term in terms) {
            assertTrue(addTerm.perform(term).isSuccess)
        }
        val kept = dao.getAll().map { it.term }
        assertEquals(20, kept.size)
        // Compared as sets, so only which terms were kept is checked, not their order.
        assertEquals(terms.takeLast(20).toSet(), kept.toSet())
    }
}
