package com.dalvelin.app.api

import com.dalvelin.app.api.dto.program.ScheduleApi
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Every level of the reply is nullable, so callers must check each week, day and programme for
 * null.
 */
interface TvProgramApiService {

    /**
     * The week programme of channel [chnum]: weeks of days of programmes; json "1" asks for JSON.
     */
    @GET("tvprog/jsonprog2.php")
    @Headers("Accept: application/json")
    suspend fun getWeekdayProgram(
        @Query("chnum") chnum: String,
        @Query("json") json: String = "1"
    ): List<List<List<ScheduleApi?>?>?>?

}
