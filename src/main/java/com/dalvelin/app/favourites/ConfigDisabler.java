/*
 * A Json builder configuration lambda, used as a singleton by JsonKt.Json, that turns off encoding
 * of default property values.
 */
package com.dalvelin.app.favourites;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

final class ConfigDisabler extends Lambda implements Function1 {
    public static final ConfigDisabler instance = new ConfigDisabler();

    ConfigDisabler() {
        super(1);
    }

    public final void apply(JsonBuilder receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // This only affects encoding. Decoding, as done by FavouriteChannels, behaves the same
        // either way.
        receiver.setEncodeDefaults(false);
    }

    @Override
    public Object invoke(Object obj) {
        apply((JsonBuilder) obj);
        return Unit.INSTANCE;
    }
}
