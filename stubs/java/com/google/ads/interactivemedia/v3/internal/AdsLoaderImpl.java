// Stand-in for the IMA SDK (not served by the registry): an ad service, not rebuilt. The SDK's
// AdsLoader; its field "b" holds the stream loaders, as AdClickOpener reads it by reflection.
package com.google.ads.interactivemedia.v3.internal;

import com.google.ads.interactivemedia.v3.api.AdsLoader;

public final class AdsLoaderImpl implements AdsLoader {
    private final akl b = new akl();
}
