/*
 * Stores three integers, player brightness, player volume and radio volume, each in its own
 * preference created with -1 as its default. Getters read through Preference and unbox via
 * Number.intValue, and setters box the value back.
 */
package com.dalvelin.app.di.stores;

import com.dalvelin.app.favourites.Preference;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BrightnessHolder {
    /**
     * Index mapping used by the accessors below: 0 is radio volume, 1 is player volume, 2 is
     * player brightness. Each getter and setter must use the index matching its own preference.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(BrightnessHolder.class, "radioLastVolume", "getRadioLastVolume()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(BrightnessHolder.class, "playerLastVolume", "getPlayerLastVolume()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(BrightnessHolder.class, "playerLastBrightness", "getPlayerLastBrightness()I", 0))};
    private final Preference playerLastBrightnessPref = new Preference("prefPlayerLastBrightness", Integer.valueOf(-1));
    private final Preference playerLastVolumePref = new Preference("prefPlayerLastVolume", Integer.valueOf(-1));
    private final Preference radioLastVolumePref = new Preference("prefRadioLastVolume", Integer.valueOf(-1));

    public final int getPlayerLastBrightness() {
        return ((Number) this.playerLastBrightnessPref.getValue(this, delegatedProperties[2])).intValue();
    }

    public final int getPlayerLastVolume() {
        return ((Number) this.playerLastVolumePref.getValue(this, delegatedProperties[1])).intValue();
    }

    public final int getRadioLastVolume() {
        return ((Number) this.radioLastVolumePref.getValue(this, delegatedProperties[0])).intValue();
    }

    public final void setPlayerLastBrightness(int value) {
        this.playerLastBrightnessPref.setValue(this, delegatedProperties[2], Integer.valueOf(value));
    }

    public final void setPlayerLastVolume(int value) {
        this.playerLastVolumePref.setValue(this, delegatedProperties[1], Integer.valueOf(value));
    }

    public final void setRadioLastVolume(int value) {
        this.radioLastVolumePref.setValue(this, delegatedProperties[0], Integer.valueOf(value));
    }
}
