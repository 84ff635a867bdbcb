/*
 * Its reads, vararg inserts and deletes on stored recent channel searches all suspend, and @Throws
 * exposes any failure as a checked exception to Java callers.
 */
package com.dalvelin.app.new_pattern.model.db

import com.dalvelin.app.new_pattern.model.entity.db.channel.ChannelLastSearchDb

/**
 * Suspending DAO of the recent channel search terms.
 */
interface ChannelLastSearchDao {

    @Throws(Exception::class)
    suspend fun getAll(): List<ChannelLastSearchDb>

    @Throws(Exception::class)
    suspend fun insert(vararg channelLastSearchDb: ChannelLastSearchDb)

    @Throws(Exception::class)
    suspend fun delete(channelLastSearchDb: ChannelLastSearchDb)
}
