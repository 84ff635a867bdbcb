/*
 * Reads every stored search term through the DAO and maps the rows to ChannelLastSearch values.
 * The list, or any thrown exception, is wrapped in a Result.
 */
package com.dalvelin.app.channel.usecase

import com.dalvelin.app.new_pattern.common.mapper.toChannelLastSearchList
import com.dalvelin.app.new_pattern.model.db.ChannelLastSearchDao
import com.dalvelin.app.channel.ChannelLastSearch

class ChannelLastSearchGetUseCase(
    private val channelLastSearchDao: ChannelLastSearchDao
) {

    suspend fun perform(): Result<List<ChannelLastSearch>> {
        val result = runCatching { channelLastSearchDao.getAll().toChannelLastSearchList().toList() }

        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull()!!)
        }

        // The default is never used, because a failure has already returned above.
        return Result.success(result.getOrDefault(emptyList()))
    }

}
