package com.dalvelin.app.channel.usecase

import com.dalvelin.app.new_pattern.model.db.ChannelLastSearchDao
import com.dalvelin.app.new_pattern.model.entity.db.channel.ChannelLastSearchDb

/**
 * Adds a search term to history and caps the history at 20 entries by dropping the first row
 * returned by getAll, the oldest.
 */
class ChannelLastSearchAddUseCase(
    private val channelLastSearchDao: ChannelLastSearchDao
) {

    suspend fun perform(term: String): Result<Unit> {
        val result = runCatching {
            channelLastSearchDao.insert(ChannelLastSearchDb(term))

            // Trim the search history once it holds more than 20 entries
            val searchItems = channelLastSearchDao.getAll()
            if (searchItems.size > 20) {
                // Only one row is removed per insert, so the cap holds only if the history never
                // exceeded 21 before.
                channelLastSearchDao.delete(searchItems.first())
            }
        }

        if (result.isFailure) {
           return Result.failure(result.exceptionOrNull()!!)
        }

        return Result.success(Unit)
    }

}
