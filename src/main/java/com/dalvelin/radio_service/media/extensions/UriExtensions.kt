@file:JvmName("UriExtensions")

package com.dalvelin.radio_service.media.extensions

import android.net.Uri

/** The string parsed as a uri; null becomes Uri.EMPTY. */
fun String?.toUri(): Uri = this?.let { Uri.parse(it) } ?: Uri.EMPTY
