package com.dalvelin.app.di.presenters

import com.dalvelin.app.core.domain.usecase.radio.RemoveRadioStationFromFavouriteUseCase
import com.dalvelin.app.new_pattern.model.db.RadioStationDao

/** RemoveRadioStationFromFavouriteUseCase under the name that AppComponent and the factories use. */
class GetFavouriteStationsUseCase(radioDao: RadioStationDao) : RemoveRadioStationFromFavouriteUseCase(radioDao)
