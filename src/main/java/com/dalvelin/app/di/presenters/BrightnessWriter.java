package com.dalvelin.app.di.presenters;

import com.dalvelin.app.di.stores.BrightnessHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessWriter {

    private final BrightnessHolder brightnessHolder;

    public BrightnessWriter(final BrightnessHolder volumeBrightnessHolder) {
        Intrinsics.checkNotNullParameter(volumeBrightnessHolder, "volumeBrightnessHolder");
        brightnessHolder = volumeBrightnessHolder;
    }

    /**
     * The value is passed through unchecked; writing -1 makes BrightnessReader report no
     * brightness.
     */
    public final void setBrightness(final int brightness) {
        brightnessHolder.setRadioLastVolume(brightness);
    }
}
