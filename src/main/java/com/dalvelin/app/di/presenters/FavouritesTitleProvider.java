/*
 * Supplies the favourites category title by reading a string resource through the injected context
 * each time it is asked, with no caching.
 */
package com.dalvelin.app.di.presenters;

import android.content.Context;

import com.dalvelin.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class FavouritesTitleProvider {

    private final Context context;

    public FavouritesTitleProvider(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getFavouritesTitle() {
        String string = context.getString(R.string.radio_category_favourites);
        // Asserts that the lookup returned a non-null string before handing it back.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026adio_category_favourites)");
        return string;
    }
}
