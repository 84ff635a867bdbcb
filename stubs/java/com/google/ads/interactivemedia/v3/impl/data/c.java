// Stand-in for the IMA SDK (not served by the registry): an ad service, not rebuilt. The SDK's
// ad data, with the URL that a tap on the ad opens.
package com.google.ads.interactivemedia.v3.impl.data;

import androidx.annotation.Nullable;

public final class c {
    private final String clickThruUrl;

    public c(@Nullable String clickThruUrl) {
        this.clickThruUrl = clickThruUrl;
    }

    public String getClickThruUrl() {
        return clickThruUrl;
    }
}
