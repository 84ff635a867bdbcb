/*
 * Fetches one page of radio categories from the API and maps them to domain categories, returning
 * any error as Result.failure.
 */
package com.dalvelin.app.di.presenters

import com.dalvelin.app.api.RadioApiService
import com.dalvelin.app.mapper.toRadioChannelList
import com.dalvelin.app.radio.model.RadioCategory

class GetRadioCategoriesUseCase(
    private val apiService: RadioApiService,
) {

    suspend fun perform(count: Int, pageNumber: Int, categoryId: Long?): Result<List<RadioCategory>> = runCatching {
        val response = apiService.getCategories(count, pageNumber, categoryId)
        // A null list throws, and runCatching turns that into a failure, while an empty list still
        // succeeds.
        response.categories?.toRadioChannelList()
            ?: throw RuntimeException("Get radio categories failed")
    }
}
