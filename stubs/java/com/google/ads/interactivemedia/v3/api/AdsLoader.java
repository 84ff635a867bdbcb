// Stand-in for the IMA SDK (not served by the registry): an ad service, not rebuilt. The loader
// of ad requests, as ImaAdsLoader holds it.
package com.google.ads.interactivemedia.v3.api;

public interface AdsLoader {
}
