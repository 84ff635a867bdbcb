/*
 * Kotlin function object that configures a JsonBuilder with encodeDefaults turned off; the Json
 * builder function calls invoke, which casts its argument and forwards to configure. INSTANCE is
 * the single shared instance.
 */
package com.dalvelin.app.features.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

// Json settings used when reading the saved favourites.
final class BookmarkLoadConfig extends Lambda implements Function1 {
    public static final BookmarkLoadConfig INSTANCE = new BookmarkLoadConfig();

    BookmarkLoadConfig() {
        super(1);
    }

    public final void configure(JsonBuilder builder) {
        builder.setEncodeDefaults(false);
    }

    @Override
    public Object invoke(Object o) {
        configure((JsonBuilder) o);
        return Unit.INSTANCE;
    }
}
