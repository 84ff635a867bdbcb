/*
 * Converts stored recent channel searches to their screen form through ChannelLastSearchMapper's
 * static method.
 */
package com.dalvelin.app.new_pattern.common.mapper

import com.dalvelin.app.channel.ChannelLastSearch
import com.dalvelin.app.mapper.ChannelLastSearchMapper
import com.dalvelin.app.new_pattern.model.entity.db.channel.ChannelLastSearchDb

fun List<ChannelLastSearchDb>.toChannelLastSearchList(): List<ChannelLastSearch> =
    ChannelLastSearchMapper.toChannelLastSearchList(this)
