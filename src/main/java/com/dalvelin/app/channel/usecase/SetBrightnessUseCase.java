/*
 * Stores the given brightness in the shared holder without checking it. A stored -1 makes
 * GetBrightnessUseCase report no value.
 */
package com.dalvelin.app.channel.usecase;

import com.dalvelin.app.di.stores.BrightnessHolder;

public final class SetBrightnessUseCase {

    private final BrightnessHolder volumeBrightnessHolder;

    public SetBrightnessUseCase(BrightnessHolder volumeBrightnessHolder) {
        this.volumeBrightnessHolder = volumeBrightnessHolder;
    }

    public void setBrightness(int brightness) {
        volumeBrightnessHolder.setPlayerLastBrightness(brightness);
    }

}
