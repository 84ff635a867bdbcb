package com.dalvelin.app.favourites.ui.ext

import com.dalvelin.app.favourites.ext.LogKt

/**
 * Logs [mess] at debug level under [tag].
 */
fun log(mess: String, tag: String = "screens") = LogKt.log(mess, tag)
