/*
 * Loads the stored search terms, maps them to domain objects and returns them in the reverse of
 * the DAO's order.
 */
package com.dalvelin.app.di.presenters

import com.dalvelin.app.mapper.toRadioLastSearchList
import com.dalvelin.app.new_pattern.model.db.RadioLastSearchDao
import com.dalvelin.app.radio.model.RadioLastSearch

class RadioLastSearchGetUseCase(
    private val radioLastSearchDao: RadioLastSearchDao
) {
    suspend fun perform(): Result<List<RadioLastSearch>> = runCatching {
        // Reversing after mapping flips the DAO order, so its last row comes first.
        radioLastSearchDao.getAll().toRadioLastSearchList().reversed()
    }
}
