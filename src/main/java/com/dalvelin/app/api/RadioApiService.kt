/*
 * Retrofit endpoints of the app's radio and TV API: paged lists of stations and categories, the
 * signing of a stream URL, and ads. Each call is a suspend function that returns the decoded
 * response or throws.
 */
package com.dalvelin.app.api

import com.dalvelin.app.api.dto.GetAdsResponse
import com.dalvelin.app.api.dto.GetRadioCategoriesResponse
import com.dalvelin.app.api.dto.GetRadioStationsResponse
import com.dalvelin.app.api.dto.GetSignedTranslationResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RadioApiService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null categoryId or search
     * turns off that filter.
     */
    @GET("/api/v1/stations")
    suspend fun getStations(
        @Query("category_id") categoryId: Long?,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("search") search: String? = null
    ): GetRadioStationsResponse

    @GET("/api/v1/categories")
    suspend fun getCategories(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("parent_id") parentId: Long?
    ): GetRadioCategoriesResponse

    @GET("/api/v1/tv/sign")
    suspend fun signTv(@Query("url") url: String): GetSignedTranslationResponse

    @GET("/api/v1/tv/ads")
    suspend fun getAds(): GetAdsResponse
}
