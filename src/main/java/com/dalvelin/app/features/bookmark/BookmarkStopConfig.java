/*
 * Configures a JsonBuilder with encodeDefaults off, so encoded ChannelItem objects omit properties
 * that still equal their defaults; the Json factory applies it through invoke, which casts its
 * argument and delegates to configure.
 */
package com.dalvelin.app.features.bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

// Json settings used when saving the selection on stop.
final class BookmarkStopConfig extends Lambda implements Function1 {
    public static final BookmarkStopConfig INSTANCE = new BookmarkStopConfig();

    BookmarkStopConfig() {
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
