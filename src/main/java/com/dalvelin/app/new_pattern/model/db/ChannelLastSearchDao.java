package com.dalvelin.app.new_pattern.model.db;

import com.dalvelin.app.new_pattern.model.entity.db.channel.ChannelLastSearchDb;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending DAO; each method takes a Continuation and returns a coroutine result.
 */
public interface ChannelLastSearchDao {

    Object getAll(Continuation<? super List<ChannelLastSearchDb>> continuation) throws Exception;

    /**
     * Replaces on a duplicate term, so re-inserting a term leaves one row.
     */
    Object insert(ChannelLastSearchDb[] channelLastSearchDb, Continuation<? super Unit> continuation) throws Exception;

    Object delete(ChannelLastSearchDb channelLastSearchDb, Continuation<? super Unit> continuation) throws Exception;
}
