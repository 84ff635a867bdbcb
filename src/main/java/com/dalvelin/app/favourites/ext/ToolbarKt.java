package com.dalvelin.app.favourites.ext;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarKt {
    // Finds the navigation button by its content description, setting a temporary one when none is present.
    public static final View getNavigationIconView(Toolbar $this$navigationIconView) {
        Intrinsics.checkNotNullParameter($this$navigationIconView, "$this$navigationIconView");
        boolean alreadySet = !TextUtils.isEmpty($this$navigationIconView.getNavigationContentDescription());
        CharSequence description;
        if (alreadySet) {
            description = $this$navigationIconView.getNavigationContentDescription();
        } else {
            description = "navigationIcon";
        }
        // A content description is required because findViewsWithText with this flag matches by
        // content description.
        $this$navigationIconView.setNavigationContentDescription(description);
        ArrayList potentialViews = new ArrayList();
        $this$navigationIconView.findViewsWithText(potentialViews, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Restores the empty description so the temporary marker does not persist on the toolbar.
        if (!alreadySet) {
            $this$navigationIconView.setNavigationContentDescription(null);
        }
        // Returns null when no navigation button is present.
        return (View) CollectionsKt.firstOrNull(potentialViews);
    }
}
