/*
 * Reads every stored station on the IO dispatcher, keeps the favourites and maps them to domain
 * stations, wrapping any failure in a Result.
 */
package com.dalvelin.app.di.presenters

import com.dalvelin.app.mapper.toRadioStationListFromDb
import com.dalvelin.app.new_pattern.model.db.RadioStationDao
import com.dalvelin.app.radio.model.RadioStation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFavouritesRadioStationsUseCase(
    private val radioDao: RadioStationDao
) {

    suspend fun perform(): Result<List<RadioStation>> = withContext(Dispatchers.IO) {
        runCatching {
            // Comparing with == true drops rows whose flag is false or null.
            val favourites = radioDao.getAll().filter { it.isFavourite == true }
            favourites.toRadioStationListFromDb()
        }
    }
}
