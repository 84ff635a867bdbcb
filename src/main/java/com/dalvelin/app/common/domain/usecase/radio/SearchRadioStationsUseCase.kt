package com.dalvelin.app.common.domain.usecase.radio

import com.dalvelin.app.api.RadioApiService
import com.dalvelin.app.di.presenters.GetRadioStationsUseCase2

/** The station search (GetRadioStationsUseCase2) under the name that AppComponent builds it by. */
class SearchRadioStationsUseCase(apiService: RadioApiService) : GetRadioStationsUseCase2(apiService)
