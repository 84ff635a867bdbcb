/*
 * Turns encodeDefaults off on a kotlinx Json builder, so properties at their default values are
 * omitted from output. BookmarkFragment uses it when saving favourites after each selection
 * change.
 */
package com.dalvelin.app.presentation.ui.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

final class FavouritesWriteConfig extends Lambda implements Function1 {

    public static final FavouritesWriteConfig instance = new FavouritesWriteConfig();

    public final void configure(JsonBuilder builder) {
        builder.setEncodeDefaults(false);
    }

    @Override
    public Object invoke(Object builder) {
        this.configure((JsonBuilder) builder);
        return Unit.INSTANCE;
    }

    FavouritesWriteConfig() {
        super(1);
    }
}
