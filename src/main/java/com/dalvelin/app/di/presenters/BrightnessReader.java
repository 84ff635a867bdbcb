package com.dalvelin.app.di.presenters;

import com.dalvelin.app.di.stores.BrightnessHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessReader {

    private final BrightnessHolder brightnessHolder;

    /**
     * Reads and writes go through the same BrightnessHolder as BrightnessWriter, so values stored
     * there are what getBrightness returns.
     */
    public BrightnessReader(final BrightnessHolder volumeBrightnessHolder) {
        Intrinsics.checkNotNullParameter(volumeBrightnessHolder, "volumeBrightnessHolder");
        brightnessHolder = volumeBrightnessHolder;
    }

    // -1 means that no value has been stored yet
    public final Integer getBrightness() {
        int brightness = brightnessHolder.getRadioLastVolume();
        // A stored value of -1 is reported as null, so callers see "unset" rather than a
        // brightness of -1.
        return brightness == -1 ? null : Integer.valueOf(brightness);
    }
}
