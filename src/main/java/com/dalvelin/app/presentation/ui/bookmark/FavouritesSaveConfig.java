/*
 * Turns encodeDefaults off on a kotlinx Json builder, so properties at their default values are
 * omitted from output. BookmarkFragment uses it when saving favourites in onStop.
 */
package com.dalvelin.app.presentation.ui.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

final class FavouritesSaveConfig extends Lambda implements Function1 {

    public static final FavouritesSaveConfig instance = new FavouritesSaveConfig();

    public final void configure(JsonBuilder builder) {
        builder.setEncodeDefaults(false);
    }

    @Override
    public Object invoke(Object builder) {
        this.configure((JsonBuilder) builder);
        return Unit.INSTANCE;
    }

    FavouritesSaveConfig() {
        super(1);
    }
}
