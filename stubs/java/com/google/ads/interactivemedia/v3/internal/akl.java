// Stand-in for the IMA SDK (not served by the registry): an ad service, not rebuilt. The SDK's
// delegate whose field "a" maps each ad request to its stream loader, as AdClickOpener reads it
// by reflection. No ad is requested, so the map stays empty.
package com.google.ads.interactivemedia.v3.internal;

import java.util.HashMap;

public final class akl {
    private final HashMap<String, ajd> a = new HashMap<>();
}
