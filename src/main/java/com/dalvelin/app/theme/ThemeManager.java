/*
 * Keeps the app's night mode in a stored preference and applies it to AppCompat. The singleton
 * reads and writes the value through a Preference keyed "prefAppNightMode", which defaults to
 * MODE_NIGHT_YES, using the property reference in DELEGATED_PROPERTIES. toggleNightMode stores the
 * new mode and then applies it. setNightMode alone only stores the mode, which takes effect when
 * applyNightMode is called.
 */
package com.dalvelin.app.theme;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalvelin.app.favourites.Preference;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ThemeManager {

    // Property references handed to the preference delegate
    static final KProperty[] DELEGATED_PROPERTIES;
    public static final ThemeManager INSTANCE;
    private static final Preference<Integer> nightModePreference;

    static {
        // One reference for the nightMode property; the getter and setter both pass index 0.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl nightModeProperty =
                new MutablePropertyReference1Impl(ThemeManager.class, "nightMode", "getNightMode()I", 0);
        Reflection.mutableProperty1(nightModeProperty);
        properties[0] = nightModeProperty;
        DELEGATED_PROPERTIES = properties;
        INSTANCE = new ThemeManager();
        nightModePreference = new Preference<>("prefAppNightMode", AppCompatDelegate.MODE_NIGHT_YES);
    }

    private ThemeManager() {}

    private void updateNightMode(int mode) {
        setNightMode(mode);
        applyNightMode();
    }

    public int getNightMode() {
        return nightModePreference.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public void setNightMode(int mode) {
        nightModePreference.setValue(this, DELEGATED_PROPERTIES[0], mode);
    }

    public void toggleNightMode() {
        // Any stored value other than MODE_NIGHT_YES, such as MODE_NIGHT_FOLLOW_SYSTEM, switches
        // to MODE_NIGHT_YES.
        if (getNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            updateNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            updateNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    public static void applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(INSTANCE.getNightMode());
    }

}
