package com.dalvelin.app.api;

import com.dalvelin.app.api.dto.GetAdsResponse;
import com.dalvelin.app.api.dto.GetRadioCategoriesResponse;
import com.dalvelin.app.api.dto.GetRadioStationsResponse;
import com.dalvelin.app.api.dto.GetSignedTranslationResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RadioApiService {

    @GET("/api/v1/stations")
    Object getStations(@Query("category_id") Long categoryId, @Query("limit") int limit, @Query("page") int page, @Query("search") String search, Continuation<? super GetRadioStationsResponse> continuation);

    @GET("/api/v1/categories")
    Object getCategories(@Query("limit") int limit, @Query("page") int page, @Query("parent_id") Long parentId, Continuation<? super GetRadioCategoriesResponse> continuation);

    @GET("/api/v1/tv/sign")
    Object signTv(@Query("url") String url, Continuation<? super GetSignedTranslationResponse> continuation);

    @GET("/api/v1/tv/ads")
    Object getAds(Continuation<? super GetAdsResponse> continuation);

    // Default-argument bridge: bit 8 of the mask means "search" was omitted and becomes null.
    static final class RadioApiServiceDefaults {
        public static Object getStations(RadioApiService radioApiService, Long categoryId, int limit, int page, String search, Continuation continuation, int n, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStations");
            }
            return radioApiService.getStations(categoryId, limit, page, (n & 8) != 0 ? null : search, continuation);
        }
    }

}
