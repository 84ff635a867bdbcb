/*
 * Fetches a channel's weekday program from the API and converts it into WeekProgramItem values
 * nested by week and day. The outcome, or any thrown exception, is wrapped in a Result.
 */
package com.dalvelin.app.channel.usecase

import com.dalvelin.app.api.TvProgramApiService
import com.dalvelin.app.old_pattern.features.channel.utils.WeekProgramItem

class GetChannelTvProgramUseCase(
    private val tvProgramApiService: TvProgramApiService
) {

    suspend fun perform(channelId: Long): Result<List<List<List<WeekProgramItem>>>?> {
        val result = runCatching {
            // Null weeks and days are dropped and null items are filtered out. A missing name
            // becomes an empty string, and a null response yields a successful null.
            tvProgramApiService.getWeekdayProgram(channelId.toString())
                ?.mapNotNull { week ->
                    week?.mapNotNull { day ->
                        day?.filterNotNull()?.map { weekProgramItem ->
                            WeekProgramItem(weekProgramItem.name ?: "", weekProgramItem.startAt)
                        }
                    }
                }
        }

        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull()!!)
        }

        return Result.success(result.getOrNull())
    }

}
