package com.dalvelin.app.new_pattern.model.db;

import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioLastSearchDb;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending DAO for recent radio search terms, keyed by term.
 */
public interface RadioLastSearchDao {

    Object getAll(Continuation<? super List<RadioLastSearchDb>> continuation) throws Exception;

    Object delete(RadioLastSearchDb radioLastSearchDb, Continuation<? super Unit> continuation) throws Exception;

    /**
     * Replaces on a duplicate term.
     */
    Object insert(RadioLastSearchDb[] radioLastSearchDb, Continuation<? super Unit> continuation) throws Exception;
}
