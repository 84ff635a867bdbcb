/*
 * Resolves colors, drawables and dimensions from resource ids and converts dp to pixels. Colors
 * and drawables use the caller's context through ContextCompat, dimensions use the application
 * context from App, and the dp conversions use the system display density from
 * Resources.getSystem(), whatever context the caller has.
 */
package com.dalvelin.app.common.ext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dalvelin.app.App;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceUtilsKt {

    public static final int getColor(int colorRes, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.getColor(context, colorRes);
    }

    public static final int getDimenPixelSize(int dimenRes) {
        return App.Companion.getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public static final float dpToPx(float f) {
        Resources resources = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(resources, "Resources.getSystem()");
        // Example: at density 2.75, 10 dp becomes 27.5 px.
        return f * resources.getDisplayMetrics().density;
    }

    public static final int dpToPxInt(int dp) {
        Resources resources = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(resources, "Resources.getSystem()");
        // The cast truncates toward zero: 3 dp at density 1.5 gives 4.5, which becomes 4, not 5.
        return (int) (dp * resources.getDisplayMetrics().density);
    }

    public static final Drawable getDrawable(int drawableRes, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
