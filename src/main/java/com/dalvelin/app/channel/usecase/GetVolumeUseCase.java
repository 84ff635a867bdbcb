/*
 * Reads the player's last volume from the shared holder, mapping the holder's -1 to null so a
 * missing value is not mistaken for a level.
 */
package com.dalvelin.app.channel.usecase;

import com.dalvelin.app.di.stores.BrightnessHolder;

public final class GetVolumeUseCase {

    private final BrightnessHolder volumeBrightnessHolder;

    public GetVolumeUseCase(BrightnessHolder volumeBrightnessHolder) {
        this.volumeBrightnessHolder = volumeBrightnessHolder;
    }

    public Integer getVolume() {
        int volume = volumeBrightnessHolder.getPlayerLastVolume();
        return volume == -1 ? null : Integer.valueOf(volume);
    }

}
