package com.dalvelin.app;

import i.d0.d.r;

final class PrettyLogStrategy implements e.d.a.d_2 {

    /**
     * Both arguments are accepted and ignored.
     */
    PrettyLogStrategy(r counter, String[] separators) {

    }

}
