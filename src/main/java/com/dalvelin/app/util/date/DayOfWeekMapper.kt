package com.dalvelin.app.util.date

import com.dalvelin.app.favourites.ext.MenuOrderMapper

/**
 * Tab of a Calendar.DAY_OF_WEEK in a week that starts on Monday: favourites.ext.MenuOrderMapper.
 */
object DayOfWeekMapper {

    /**
     * Shares MenuOrderMapper.toSortOrder with DayIndex and utils.time.DayOfWeekMapper, so all
     * three change together.
     */
    fun toTabIndex(dayOfWeek: Int): Int = MenuOrderMapper.toSortOrder(dayOfWeek)
}
