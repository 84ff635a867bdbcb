package com.dalvelin.app.api;

import com.dalvelin.app.api.dto.GetAdsResponse;
import com.dalvelin.app.api.dto.GetRadioCategoriesResponse;
import com.dalvelin.app.api.dto.GetRadioStationsResponse;
import com.dalvelin.app.api.dto.GetSignedTranslationResponse;

import kotlin.coroutines.Continuation;
import m.a0.d_2;
import m.a0.p;

public interface RadioApiService {

    @d_2("/api/v1/stations")
    Object getStations(@p("category_id") Long categoryId, @p("limit") int limit, @p("page") int page, @p("search") String search, Continuation<? super GetRadioStationsResponse> continuation);

    @d_2("/api/v1/categories")
    Object getCategories(@p("limit") int limit, @p("page") int page, @p("parent_id") Long parentId, Continuation<? super GetRadioCategoriesResponse> continuation);

    @d_2("/api/v1/tv/sign")
    Object signTv(@p("url") String url, Continuation<? super GetSignedTranslationResponse> continuation);

    @d_2("/api/v1/tv/ads")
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
