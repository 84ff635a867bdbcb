package com.dalvelin.app.common.util

/**
 * The preference property of old_pattern/features/channel/view is favourites.Preference.
 */
typealias PreferenceDelegate<T> = com.dalvelin.app.favourites.Preference<T>
