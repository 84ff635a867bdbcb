/*
 * Writes the last radio volume into the injected BrightnessHolder, which RadioVolumeReader's
 * getRadioVolume reads back, mapping a stored -1 to null.
 */
package com.dalvelin.app.di.presenters;

import com.dalvelin.app.di.stores.BrightnessHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RadioVolumeWriter {

    private final BrightnessHolder brightnessHolder;

    /**
     * A null holder throws here at construction rather than on the first write.
     */
    public RadioVolumeWriter(final BrightnessHolder volumeBrightnessHolder) {
        Intrinsics.checkNotNullParameter(volumeBrightnessHolder, "volumeBrightnessHolder");
        brightnessHolder = volumeBrightnessHolder;
    }

    /**
     * The value is passed through unchecked; writing -1 makes RadioVolumeReader report no
     * volume.
     */
    public final void setRadioVolume(final int volume) {
        brightnessHolder.setRadioLastVolume(volume);
    }
}
