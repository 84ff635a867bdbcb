// Stand-in for ExoPlayer 2.12 (not served by the registry): argument checks.
package com.google.android.exoplayer2.util;

import androidx.annotation.Nullable;

public final class Assertions {
    private Assertions() {
    }

    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
