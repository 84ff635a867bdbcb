/*
 * Stores a radio station in the local database on the IO dispatcher and returns the outcome as a
 * Result instead of throwing.
 */
package com.dalvelin.app.di.presenters

import com.dalvelin.app.mapper.toRadioStationDb
import com.dalvelin.app.new_pattern.model.db.RadioStationDao
import com.dalvelin.app.radio.model.RadioStation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddRadioStationToFavouriteUseCase(
    private val radioDao: RadioStationDao
) {

    suspend fun perform(radioStation: RadioStation): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // The mapper gets true here, and any exception from mapping or insertion becomes
            // Result.failure.
            radioDao.insert(radioStation.toRadioStationDb(true))
        }
    }
}
