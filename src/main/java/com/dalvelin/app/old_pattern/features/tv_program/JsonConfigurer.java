/*
 * Configures the JSON decoder for program responses. Lenient mode accepts relaxed JSON syntax, and
 * unknown keys are skipped, so extra fields in a response do not stop decoding.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class JsonConfigurer extends Lambda implements Function1 {
    public static final JsonConfigurer instance = new JsonConfigurer();

    JsonConfigurer() {
        super(1);
    }

    public final void configureJson(kotlinx.serialization.json.JsonBuilder receiver) {
        // Kotlin's receiver check rejects a null builder before either setting is applied.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.setLenient(true);
        receiver.setIgnoreUnknownKeys(true);
    }

    @Override
    public Object invoke(Object obj) {
        configureJson((kotlinx.serialization.json.JsonBuilder) obj);
        return Unit.INSTANCE;
    }
}
