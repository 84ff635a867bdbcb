/*
 * A zero-argument Kotlin function object whose invoke always returns Boolean false. MainActivity
 * wraps its shared INSTANCE in AppBarUpListener for the navigate-up fallback.
 */
package com.dalvelin.app.features;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
    }

    public final boolean getFalse() {
        return false;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(getFalse());
    }
}
