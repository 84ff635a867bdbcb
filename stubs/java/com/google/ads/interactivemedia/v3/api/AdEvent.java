// Stand-in for the IMA SDK (not served by the registry): an ad service, not rebuilt. The events
// of an ad; the stand-in plays no ad, so it sends none.
package com.google.ads.interactivemedia.v3.api;

import androidx.annotation.NonNull;

public interface AdEvent {
    @NonNull
    AdEventType getType();

    interface AdEventListener {
        void onAdEvent(@NonNull AdEvent adEvent);
    }

    enum AdEventType {
        AD_BREAK_FETCH_ERROR,
        ALL_ADS_COMPLETED,
        STARTED,
        TAPPED
    }
}
