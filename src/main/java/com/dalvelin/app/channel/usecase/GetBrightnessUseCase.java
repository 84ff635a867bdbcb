/*
 * Reads the player's last brightness from the shared holder and returns null in place of the
 * holder's -1, so callers can tell no stored value from a real one.
 */
package com.dalvelin.app.channel.usecase;

import com.dalvelin.app.di.stores.BrightnessHolder;

public final class GetBrightnessUseCase {

    private final BrightnessHolder volumeBrightnessHolder;

    public GetBrightnessUseCase(BrightnessHolder volumeBrightnessHolder) {
        this.volumeBrightnessHolder = volumeBrightnessHolder;
    }

    public Integer getBrightness() {
        int brightness = volumeBrightnessHolder.getPlayerLastBrightness();
        return brightness == -1 ? null : Integer.valueOf(brightness);
    }

}
