/*
 * A callback for choosing a station that receives the selected RadioStation together with the list
 * it was picked from.
 */
package com.dalvelin.app.old_pattern.features.main;

import com.dalvelin.app.radio.model.RadioStation;

import java.util.List;

public interface RadioStationListener {
    void onRadioStationSelected(RadioStation radioStation, List<RadioStation> playlist);
}
