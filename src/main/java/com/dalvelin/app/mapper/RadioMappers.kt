/*
 * Extension functions let Kotlin code convert radio stations, categories and recent searches
 * between API, database and screen models by calling on the source object or list. Each one passes
 * the receiver straight to the matching static mapper and returns its result unchanged.
 */
package com.dalvelin.app.mapper

import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioLastSearchDb
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStationDb
import com.dalvelin.app.radio.api.RadioCategoryApi
import com.dalvelin.app.radio.api.RadioStationApi
import com.dalvelin.app.radio.model.RadioCategory
import com.dalvelin.app.radio.model.RadioLastSearch
import com.dalvelin.app.radio.model.RadioStation

// Kotlin forms of the radio mappers; the conversions themselves are the Java statics beside them.

fun RadioStation.toRadioStationDb(isFavourite: Boolean): RadioStationDb =
    RadioStationMapper.toRadioStationDb(this, isFavourite)

fun List<RadioStationDb>.toRadioStationListFromDb(): List<RadioStation> =
    RadioStationMapper.toRadioStationListFromDb(this)

fun List<RadioStationApi>.toRadioStationList(): List<RadioStation> =
    RadioStationMapper.toRadioStationList(this)

/**
 * API categories become the screen's RadioCategory through the channel mapper.
 */
fun List<RadioCategoryApi>.toRadioChannelList(): List<RadioCategory> =
    RadioChannelMapper.toRadioChannelList(this)

fun List<RadioLastSearchDb>.toRadioLastSearchList(): List<RadioLastSearch> =
    RadioLastSearchMapper.toRadioLastSearchList(this)
