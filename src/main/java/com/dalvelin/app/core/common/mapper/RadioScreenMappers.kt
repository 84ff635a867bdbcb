package com.dalvelin.app.core.common.mapper

import com.dalvelin.app.mapper.RadioChannelMapper
import com.dalvelin.app.mapper.RadioStationMapper
import com.dalvelin.app.radio.list.RadioListItem
import com.dalvelin.app.radio.list.RadioStationListItem
import com.dalvelin.app.radio.model.RadioCategory
import com.dalvelin.app.radio.model.RadioStation

// Kotlin forms of the list-item mappers (RadioChannelMapper, RadioStationMapper).

fun List<RadioCategory>.toRadioChannelItems(): List<RadioListItem.CategoryData> =
    RadioChannelMapper.toRadioChannelItems(this)

/**
 * The station rows: categoryId is the id of the station that the player holds, isLive marks that
 * row (it shows the loading spinner), isFavourite tells that the player plays it (the pause icon).
 * A station whose id is in favouriteIds gets the filled star.
 */
fun List<RadioStation>.toRadioStationScreenList(
    categoryId: Long?,
    isLive: Boolean,
    isFavourite: Boolean,
    favouriteIds: List<Long>
): List<RadioStationListItem> =
    RadioStationMapper.toRadioStationScreenList(this, categoryId, isLive, isFavourite, favouriteIds)
