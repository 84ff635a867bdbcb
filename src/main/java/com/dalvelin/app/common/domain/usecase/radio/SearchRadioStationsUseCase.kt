package com.dalvelin.app.common.domain.usecase.radio

import com.dalvelin.app.api.RadioApiService
import com.dalvelin.app.mapper.toRadioStationList
import com.dalvelin.app.radio.model.RadioStation

/**
 * Searches stations by name, a page at a time.
 */
class SearchRadioStationsUseCase(
    private val apiService: RadioApiService,
) {

    /**
     * A null stations field in the response becomes a failed Result; an empty list is a success.
     */
    suspend fun perform(term: String, limit: Int, page: Int): Result<List<RadioStation>> = runCatching {
        // Retrofit omits the null category_id, so only the term, limit and page narrow the
        // request.
        val response = apiService.getStations(null, limit, page, term)
        response.radioStations?.toRadioStationList()
            ?: throw RuntimeException("Search radio stations failed")
    }
}
