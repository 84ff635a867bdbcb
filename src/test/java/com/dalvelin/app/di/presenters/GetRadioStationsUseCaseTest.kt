/*
 * Runs the station listing and search use cases against the radio API from ApiModule, with the
 * stub servers started before the service is built.
 */
package com.dalvelin.app.di.presenters

import android.app.Application
import com.dalvelin.app.common.domain.usecase.radio.SearchRadioStationsUseCase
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
class GetRadioStationsUseCaseTest {

    private val apiService = ApiModule().run {
        StubServers.start()
        provideRadioApiService(provideRadioRetrofit())
    }

    @Test
    fun pagesThroughAllStations() = runBlocking {
        val useCase = GetRadioStationsUseCase(apiService)

        // Pages of 25 with no category: the first must be full and the second partial, between 1
        // and 24, so the station list ends on page 2.
        val first = useCase.perform(categoryId = null, count = 25, pageNumber = 1).getOrThrow()
        val second = useCase.perform(categoryId = null, count = 25, pageNumber = 2).getOrThrow()

        assertEquals(25, first.size)
        assertTrue(second.size in 1 until 25)
        // The set of ids is as large as both pages together only if no station appears on both
        // pages.
        assertEquals(first.size + second.size, (first + second).map { it.id }.toSet().size)
    }

    @Test
    fun searchesStationsByName() = runBlocking {
        val found = SearchRadioStationsUseCase(apiService).perform("радио", 25, 1).getOrThrow()

        assertTrue(found.isNotEmpty())
        // Every result's name must contain the search text, ignoring case, and carry at least one
        // stream link.
        assertTrue(found.all { it.name.contains("радио", ignoreCase = true) })
        assertTrue(found.all { it.streamLinks.isNotEmpty() })
    }
}
