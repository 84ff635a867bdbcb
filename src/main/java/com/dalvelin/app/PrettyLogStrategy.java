package com.dalvelin.app;

import kotlin.jvm.internal.Ref.IntRef;
import com.orhanobut.logger.LogStrategy;

final class PrettyLogStrategy implements LogStrategy {

    /**
     * Both arguments are accepted and ignored.
     */
    PrettyLogStrategy(IntRef counter, String[] separators) {

    }

}
