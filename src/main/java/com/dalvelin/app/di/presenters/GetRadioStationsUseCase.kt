/*
 * Fetches one page of stations from the API and maps them to domain stations, returning any error
 * as Result.failure.
 */
package com.dalvelin.app.di.presenters

import com.dalvelin.app.api.RadioApiService
import com.dalvelin.app.mapper.toRadioStationList
import com.dalvelin.app.radio.model.RadioStation

class GetRadioStationsUseCase(
    private val apiService: RadioApiService,
) {

    suspend fun perform(categoryId: Long?, count: Int, pageNumber: Int): Result<List<RadioStation>> = runCatching {
        // Argument order differs from the categories call: categoryId comes first here.
        val response = apiService.getStations(categoryId, count, pageNumber)
        response.radioStations?.toRadioStationList()
            ?: throw RuntimeException("Get radio stations failed")
    }
}
