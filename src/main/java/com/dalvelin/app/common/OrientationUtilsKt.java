/*
 * Reports whether the context's current resource configuration is portrait; landscape or an
 * undefined orientation yields false.
 */
package com.dalvelin.app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationUtilsKt {
    public static final boolean isPortrait(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
