package com.dalvelin.app.radio.model

/** A term from the radio search history. */
data class RadioLastSearch(
    val term: String
)
