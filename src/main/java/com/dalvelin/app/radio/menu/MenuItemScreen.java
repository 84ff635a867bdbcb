/*
 * Immutable description of one menu entry: the navigation destination id, name and icon resource
 * ids, whether it is selected, and an optional argument Bundle and NavOptions to use when
 * navigating. It compares and hashes by value over all six fields, so a change in selection gives
 * an unequal item.
 */
package com.dalvelin.app.radio.menu;

import android.os.Bundle;

import androidx.navigation.NavOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemScreen {

    private final int destinationId;
    private final int nameResId;
    private final int iconResId;
    private final boolean isSelected;
    /**
     * Both argBundle and navOptions may be null; equals treats two nulls as equal, and hashCode
     * counts a null as 0.
     */
    private final Bundle argBundle;
    private final NavOptions navOptions;

    public MenuItemScreen(int destinationId, int nameResId, int iconResId, boolean isSelected, Bundle argBundle, NavOptions navOptions) {
        this.destinationId = destinationId;
        this.nameResId = nameResId;
        this.iconResId = iconResId;
        this.isSelected = isSelected;
        this.argBundle = argBundle;
        this.navOptions = navOptions;
    }

    // Default-arguments constructor: set bits in mask replace argBundle (16) and navOptions (32) with null
    public /* synthetic */ MenuItemScreen(int destinationId, int nameResId, int iconResId, boolean isSelected, Bundle argBundle, NavOptions navOptions, int mask, DefaultConstructorMarker marker) {
        // Bits 16 and 32 are tested with opposite-looking checks that have the same effect: mask
        // 48 nulls both values, mask 16 keeps the given navOptions, and mask 0 keeps both as
        // passed.
        this(destinationId, nameResId, iconResId, isSelected, (mask & 16) != 0 ? null : argBundle, (mask & 32) == 0 ? navOptions : null);
    }

    public final Bundle getArgBundle() {
        return this.argBundle;
    }

    public final int getDestinationId() {
        return this.destinationId;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public final NavOptions getNavOptions() {
        return this.navOptions;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MenuItemScreen) {
                MenuItemScreen menuItemScreen = (MenuItemScreen) obj;
                // All six fields must match; argBundle and navOptions are compared through their
                // own equals methods via Intrinsics.areEqual.
                if (this.destinationId == menuItemScreen.destinationId && this.nameResId == menuItemScreen.nameResId && this.iconResId == menuItemScreen.iconResId && this.isSelected == menuItemScreen.isSelected && Intrinsics.areEqual(this.argBundle, menuItemScreen.argBundle) && Intrinsics.areEqual(this.navOptions, menuItemScreen.navOptions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public int hashCode() {
        // isSelected folds in as 1 or 0. For example, destinationId 1, nameResId 2, iconResId 3
        // and selected give ((1*31+2)*31+3)*31+1 = 31807, before the Bundle and NavOptions hashes
        // are added.
        int hashCode = (((((this.destinationId * 31) + this.nameResId) * 31) + this.iconResId) * 31) + (this.isSelected ? 1 : 0);
        Bundle bundle = this.argBundle;
        int hashCode2 = ((hashCode + (bundle == null ? 0 : bundle.hashCode())) * 31);
        NavOptions options = this.navOptions;
        return hashCode2 + (options != null ? options.hashCode() : 0);
    }

    public String toString() {
        return "MenuItemScreen(destinationId=" + this.destinationId + ", nameResId=" + this.nameResId + ", iconResId=" + this.iconResId + ", isSelected=" + this.isSelected + ", argBundle=" + this.argBundle + ", navOptions=" + this.navOptions + ')';
    }
}
