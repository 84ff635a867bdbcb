package com.dalvelin.app.common.util.extensions

import com.dalvelin.app.favourites.ext.MenuOrderMapper

/**
 * Tab of a Calendar.DAY_OF_WEEK in a week that starts on Monday: favourites.ext.MenuOrderMapper.
 */
fun dayOfWeekToTabPosition(dayOfWeek: Int): Int = MenuOrderMapper.toSortOrder(dayOfWeek)
