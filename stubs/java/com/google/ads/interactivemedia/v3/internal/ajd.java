// Stand-in for the IMA SDK (not served by the registry): an ad service, not rebuilt. The SDK's
// stream loader and the ad it is showing.
package com.google.ads.interactivemedia.v3.internal;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.impl.data.c;

public final class ajd {
    private final c currentAd;

    public ajd(@Nullable c currentAd) {
        this.currentAd = currentAd;
    }

    @Nullable
    public c getCurrentAd() {
        return currentAd;
    }
}
