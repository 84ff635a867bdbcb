/*
 * Initializer that BaseEpoxyHolder.viewById hands to LazyView. It finds the view with the stored
 * id inside the holder's bound item view.
 */
package com.dalvelin.app.favourites;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class ViewIdFinder extends Lambda<View> implements Function2<BaseEpoxyHolder, KProperty<?>, View> {
    final int viewId;

    ViewIdFinder(int i) {
        super(2);
        this.viewId = i;
    }

    public final View invoke(BaseEpoxyHolder holder, KProperty<?> prop) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(prop, "prop");
        // getView throws if the holder has not been bound yet.
        View findViewById = BaseEpoxyHolder.getView(holder).findViewById(this.viewId);
        if (findViewById != null) {
            return findViewById;
        }
        // A missing id fails with the property name in the message, e.g. "View ID 42 for 'title'
        // not found.", instead of returning null.
        throw new IllegalStateException("View ID " + this.viewId + " for '" + prop.getName() + "' not found.");
    }
}
