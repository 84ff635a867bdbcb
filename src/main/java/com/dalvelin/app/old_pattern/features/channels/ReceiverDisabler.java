/*
 * Configures a kotlinx.serialization Json builder so that properties holding their default values
 * are left out of encoded output. It is a stateless function object, so the single shared instance
 * can be passed wherever one is needed.
 */
package com.dalvelin.app.old_pattern.features.channels;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ReceiverDisabler extends Lambda implements Function1 {

    public static final ReceiverDisabler instance = new ReceiverDisabler();

    ReceiverDisabler() {
        // An arity of 1 matches the one argument that Json accepts.
        super(1);
    }

    public final void disableReceiver(kotlinx.serialization.json.JsonBuilder receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.setEncodeDefaults(false);
    }

    @Override
    public Object invoke(Object o) {
        disableReceiver((kotlinx.serialization.json.JsonBuilder) o);
        return Unit.INSTANCE;
    }
}
