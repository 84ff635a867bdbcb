/*
 * Declares suspending load, delete and vararg insert of stored recent radio searches, each marked
 * as throwing Exception for Java callers.
 */
package com.dalvelin.app.new_pattern.model.db

import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioLastSearchDb

interface RadioLastSearchDao {

    @Throws(Exception::class)
    suspend fun getAll(): List<RadioLastSearchDb>

    @Throws(Exception::class)
    suspend fun delete(radioLastSearchDb: RadioLastSearchDb)

    @Throws(Exception::class)
    suspend fun insert(vararg radioLastSearchDb: RadioLastSearchDb)
}
