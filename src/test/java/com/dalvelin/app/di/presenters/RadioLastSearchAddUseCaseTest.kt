/*
 * Checks that the radio last-search use case keeps the twenty newest terms, newest first, in an
 * in-memory Room database that each test builds and closes after.
 */
package com.dalvelin.app.di.presenters

import android.app.Application
import androidx.room.Room
import com.dalvelin.app.new_pattern.model.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioLastSearchAddUseCaseTest {

    private val database = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java
    ).build()

    @After
    fun closeDatabase() {
        database.close()
    }

    @Test
    fun keepsTheLatestTwentySearches() = runBlocking {
        val add = RadioLastSearchAddUseCase(database.radioLastSearchDao())
        // The first term sorts after all the others, so the oldest is not the first by name.
        val terms = listOf("zebra") + (1..20).map { "term%02d".format(it) }
        terms.forEach { assertEquals(Result.success(Unit), add.perform(it)) }

        val history = RadioLastSearchGetUseCase(database.radioLastSearchDao()).perform().getOrThrow()

        assertEquals(20, history.size)
        // With 21 adds and room for 20, the one dropped must be "zebra", the first added.
        assertFalse(history.any { it.term == "zebra" })
        // term20 was added last, so it must head the history.
        assertEquals("term20", history.first().term)
    }
}
