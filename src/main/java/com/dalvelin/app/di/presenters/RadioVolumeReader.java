package com.dalvelin.app.di.presenters;

import com.dalvelin.app.di.stores.BrightnessHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the last radio volume from the BrightnessHolder it shares with RadioVolumeWriter.
 */
public final class RadioVolumeReader {

    private final BrightnessHolder brightnessHolder;

    /**
     * Reads and writes go through the same BrightnessHolder as RadioVolumeWriter, so values stored
     * there are what getRadioVolume returns.
     */
    public RadioVolumeReader(final BrightnessHolder volumeBrightnessHolder) {
        // A null holder fails here, at construction, rather than on the first read.
        Intrinsics.checkNotNullParameter(volumeBrightnessHolder, "volumeBrightnessHolder");
        brightnessHolder = volumeBrightnessHolder;
    }

    // -1 means that no value has been stored yet
    public final Integer getRadioVolume() {
        int volume = brightnessHolder.getRadioLastVolume();
        // A stored value of -1 is reported as null, so callers see "unset" rather than a
        // volume of -1.
        return volume == -1 ? null : Integer.valueOf(volume);
    }
}
