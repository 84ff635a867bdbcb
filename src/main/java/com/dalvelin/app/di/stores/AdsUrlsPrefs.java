/*
 * Persists two ad URLs together as one string map in the "prefAdsUrls" preference, which defaults
 * to null. getUrls rebuilds an AdsUrls from the map, and setUrls always overwrites the whole map
 * with both keys.
 */
package com.dalvelin.app.di.stores;

import com.dalvelin.app.favourites.Preference;
import com.dalvelin.app.ads.AdsUrls;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Map;

public final class AdsUrlsPrefs {
    /**
     * Property descriptor handed to Preference getValue and setValue; index 0 is the map property.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AdsUrlsPrefs.class, "adsUrls", "getAdsUrls()Ljava/util/Map;", 0))};

    private final Preference adsUrlsPref = new Preference("prefAdsUrls", null);

    private final Map<String, String> readAdsUrls() {
        return (Map) this.adsUrlsPref.getValue(this, delegatedProperties[0]);
    }

    private final String readCarFishUrl() {
        Map readAdsUrls = readAdsUrls();
        if (readAdsUrls != null) {
            return (String) readAdsUrls.get("carFishUrlKey");
        }
        return null;
    }

    private final String readVastUrl() {
        Map readAdsUrls = readAdsUrls();
        if (readAdsUrls != null) {
            return (String) readAdsUrls.get("vastUrlKey");
        }
        return null;
    }

    private final void writeAdsUrls(Map<String, String> adsUrls) {
        this.adsUrlsPref.setValue(this, delegatedProperties[0], adsUrls);
    }

    /**
     * Returns null unless both keys are present. Example: a stored map holding only vastUrlKey, or
     * no map at all, yields null.
     */
    public final AdsUrls getUrls() {
        String vastUrl = readVastUrl();
        if (vastUrl == null) {
            return null;
        }
        String carFishUrl = readCarFishUrl();
        if (carFishUrl == null) {
            return null;
        }
        return new AdsUrls(vastUrl, carFishUrl);
    }

    public final void setUrls(AdsUrls adsUrls) {
        Intrinsics.checkNotNullParameter(adsUrls, "urls");
        writeAdsUrls(MapsKt.mapOf(TuplesKt.to("vastUrlKey", adsUrls.getVastUrl()), TuplesKt.to("carFishUrlKey", adsUrls.getCatFishUrl())));
    }
}
