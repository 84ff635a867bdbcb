/*
 * A Kotlin no-argument function object whose invoke always returns false, boxed. MainActivity
 * passes its shared instance as the fallback for navigating up.
 */
package com.dalvelin.app.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseCheck extends Lambda implements Function0 {

    public static final AlwaysFalseCheck instance = new AlwaysFalseCheck();

    public final boolean isEnabled() {
        return false;
    }

    @Override
    public Object invoke() {
        return this.isEnabled();
    }

    public AlwaysFalseCheck() {
        super(0);
    }
}
