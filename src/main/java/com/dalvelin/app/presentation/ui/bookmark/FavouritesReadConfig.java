/*
 * Turns encodeDefaults off on a kotlinx Json builder, so properties still at their defaults are
 * left out when encoding. BookmarkFragment uses it for the Json that reads the favourites.
 */
package com.dalvelin.app.presentation.ui.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

final class FavouritesReadConfig extends Lambda implements Function1 {

    public static final FavouritesReadConfig instance = new FavouritesReadConfig();

    public final void configure(JsonBuilder builder) {
        builder.setEncodeDefaults(false);
    }

    @Override
    public Object invoke(Object builder) {
        this.configure((JsonBuilder) builder);
        return Unit.INSTANCE;
    }

    FavouritesReadConfig() {
        super(1);
    }
}
