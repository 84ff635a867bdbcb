package com.dalvelin.app.utils.date

import com.dalvelin.app.favourites.ext.MenuOrderMapper

/**
 * Index of a Calendar.DAY_OF_WEEK in a week that starts on Monday: favourites.ext.MenuOrderMapper.
 */
object DayIndex {

    /**
     * Shares MenuOrderMapper.toSortOrder with both DayOfWeekMapper objects, so all three change
     * together.
     */
    fun indexOf(dayOfWeek: Int): Int = MenuOrderMapper.toSortOrder(dayOfWeek)
}
