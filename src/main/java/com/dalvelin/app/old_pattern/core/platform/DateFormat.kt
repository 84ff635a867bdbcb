package com.dalvelin.app.old_pattern.core.platform

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats epoch milliseconds with [pattern] in the device's locale and time zone.
 */
fun formatMillis(millis: Long, pattern: String): String? = dateFormat(pattern, null, null).format(Date(millis))

/**
 * Parses [text] with [pattern]; [fallback] when the text is null or does not parse. A null locale
 * or time zone is the device's; [defaults] is the callers' mask of the arguments they left to
 * their defaults, which their nulls already say.
 */
@Suppress("UNUSED_PARAMETER")
fun parseDateWithDefaults(
    text: String?,
    pattern: String,
    locale: Locale?,
    timeZone: TimeZone?,
    fallback: Date?,
    defaults: Int,
    marker: Any?
): Date? {
    // A null text never reaches the parser.
    text ?: return fallback
    return try {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing. parse(String) may stop before the end of the text and ignore the rest.
        dateFormat(pattern, locale, timeZone).parse(text) ?: fallback
    } catch (e: ParseException) {
        fallback
    }
}

/**
 * Formats [date] with [pattern]; a null locale or time zone is the device's.
 */
@Suppress("UNUSED_PARAMETER")
fun formatDateWithDefaults(
    date: Date,
    pattern: String,
    locale: Locale?,
    timeZone: TimeZone?,
    defaults: Int,
    marker: Any?
): String? = dateFormat(pattern, locale, timeZone).format(date)

/**
 * A new formatter on every call, because SimpleDateFormat is not thread-safe and these functions
 * can be called from any thread.
 */
private fun dateFormat(pattern: String, locale: Locale?, timeZone: TimeZone?) =
    SimpleDateFormat(pattern, locale ?: Locale.getDefault()).apply {
        // The zone applies to both parsing and formatting.
        this.timeZone = timeZone ?: TimeZone.getDefault()
    }
