/*
 * Stores the given volume in the shared holder unchecked. A stored -1 is read back by
 * GetVolumeUseCase as no value.
 */
package com.dalvelin.app.channel.usecase;

import com.dalvelin.app.di.stores.BrightnessHolder;

public final class SetVolumeUseCase {

    private final BrightnessHolder volumeBrightnessHolder;

    public SetVolumeUseCase(BrightnessHolder volumeBrightnessHolder) {
        this.volumeBrightnessHolder = volumeBrightnessHolder;
    }

    public void setVolume(int volume) {
        volumeBrightnessHolder.setPlayerLastVolume(volume);
    }

}
