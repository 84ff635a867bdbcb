/*
 * Records a search term in the local database, then trims the stored history and reports any error
 * as a Result.
 */
package com.dalvelin.app.di.presenters

import com.dalvelin.app.new_pattern.model.db.RadioLastSearchDao
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioLastSearchDb

class RadioLastSearchAddUseCase(
    private val radioLastSearchDao: RadioLastSearchDao
) {

    suspend fun perform(term: String): Result<Unit> = runCatching {
        radioLastSearchDao.insert(RadioLastSearchDb(term))
        val list = radioLastSearchDao.getAll()
        // keep at most 20 stored searches
        if (list.size > 20) {
            // Each call removes just one row, the first that getAll returns, so 21 rows after the
            // insert leave 20.
            radioLastSearchDao.delete(list.first())
        }
    }
}
