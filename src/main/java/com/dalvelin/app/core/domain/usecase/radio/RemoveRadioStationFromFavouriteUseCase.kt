package com.dalvelin.app.core.domain.usecase.radio

import com.dalvelin.app.mapper.toRadioStationDb
import com.dalvelin.app.new_pattern.model.db.RadioStationDao
import com.dalvelin.app.radio.model.RadioStation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes a station out of the favourites: its row in tbl_radio_station is deleted (rows are keyed
 * by id, and the table holds only what was starred).
 */
class RemoveRadioStationFromFavouriteUseCase(
    private val radioDao: RadioStationDao
) {

    /**
     * Runs on the IO dispatcher to keep the DAO call off the main thread. A failed delete comes
     * back as a failed Result.
     */
    suspend fun perform(radioStation: RadioStation): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // The flag passed to the mapper does not matter here, since the delete matches the row
            // by id.
            radioDao.delete(radioStation.toRadioStationDb(false))
        }
    }
}
