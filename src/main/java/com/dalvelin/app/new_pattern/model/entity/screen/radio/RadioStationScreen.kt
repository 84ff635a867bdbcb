package com.dalvelin.app.new_pattern.model.entity.screen.radio

import com.dalvelin.app.radio.list.RadioStationListItem

/** The rows of the station lists under the name that the fragments cast to. */
typealias RadioStationScreen = RadioStationListItem
