// Stand-in for ExoPlayer's IMA extension 2.12 (not served by the registry): an ad service, not
// rebuilt. The loader keeps its ad tag, its listener and its player; no ad is requested or
// played, so no ad event is sent. Its private field "adsLoader" holds the IMA SDK's loader, as
// AdClickOpener reads it by reflection.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.internal.AdsLoaderImpl;
import com.google.android.exoplayer2.Player;

public final class ImaAdsLoader implements com.google.android.exoplayer2.source.ads.AdsLoader {
    private final AdsLoader adsLoader = new AdsLoaderImpl();
    private final Uri adTagUri;
    private final AdEvent.AdEventListener adEventListener;
    private final boolean playAdBeforeStartPosition;
    private Player player;

    private ImaAdsLoader(Builder builder, Uri adTagUri) {
        this.adTagUri = adTagUri;
        this.adEventListener = builder.adEventListener;
        this.playAdBeforeStartPosition = builder.playAdBeforeStartPosition;
    }

    public static final class Builder {
        private final Context context;
        private AdEvent.AdEventListener adEventListener;
        private boolean playAdBeforeStartPosition = true;

        public Builder(@NonNull Context context) {
            this.context = context.getApplicationContext();
        }

        @NonNull
        public Builder setAdEventListener(@NonNull AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        @NonNull
        public Builder setPlayAdBeforeStartPosition(boolean playAdBeforeStartPosition) {
            this.playAdBeforeStartPosition = playAdBeforeStartPosition;
            return this;
        }

        @NonNull
        public ImaAdsLoader buildForAdTag(@NonNull Uri adTagUri) {
            return new ImaAdsLoader(this, adTagUri);
        }
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        // Any thread is accepted and the player is only stored, unlike ExoPlayer's ImaAdsLoader,
        // which checks that it is called on the main thread.
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    @Override
    public String toString() {
        return "ImaAdsLoader(" + adTagUri + ")";
    }
}
