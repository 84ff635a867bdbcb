package com.dalvelin.app.api;

import java.util.List;

import com.dalvelin.app.api.dto.program.ScheduleApi;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Headers;

public interface TvProgramApiService {

    @GET("tvprog/jsonprog2.php")
    @Headers({"Accept: application/json"})
    Object getWeekdayProgram(
            @Query("chnum") String chnum,
            @Query("json") String json,
            Continuation<? super List<? extends List<? extends List<ScheduleApi>>>> continuation
    );

    // Default-argument bridge: bit 2 of the mask means "json" was omitted and becomes "1".
    final class TvProgramApiServiceDefaults {
        public static Object getWeekdayProgram(TvProgramApiService tvProgramApiService, String channelNumber, String json, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWeekdayProgram");
            }
            return tvProgramApiService.getWeekdayProgram(channelNumber, (mask & 2) != 0 ? "1" : json, continuation);
        }
    }

}
