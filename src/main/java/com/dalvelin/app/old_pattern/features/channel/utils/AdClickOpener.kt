package com.dalvelin.app.old_pattern.features.channel.utils

import android.content.Context
import android.content.Intent
import com.dalvelin.app.old_pattern.core.platform.toBrowserIntent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.impl.data.c
import com.google.ads.interactivemedia.v3.internal.ajd
import com.google.ads.interactivemedia.v3.internal.akl
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import java.util.HashMap

class AdClickOpener {

    // Reads the current ad's click-through url from the IMA SDK internals via reflection
    fun openAdClickUrl(context: Context, loader: ImaAdsLoader) {
        // Each hop reads a private field by name, so getDeclaredField throws NoSuchFieldException
        // if any name differs.
        var field = loader.javaClass.getDeclaredField("adsLoader")
        field.isAccessible = true
        val adsLoader = field.get(loader) as AdsLoader
        field = adsLoader.javaClass.getDeclaredField("b")
        field.isAccessible = true
        val adsLoaderDelegate = field.get(adsLoader) as akl
        field = adsLoaderDelegate.javaClass.getDeclaredField("a")
        field.isAccessible = true
        val internalStreamAdsLoaders = field.get(adsLoaderDelegate) as HashMap<*, *>

        // Only the first loader in the map is used
        val streamAdsLoader: ajd = internalStreamAdsLoaders.values.firstOrNull() as ajd
        val ad = streamAdsLoader.currentAd
        // The cast to c throws if the current ad is of another type.
        val clickUrl = (ad as c).clickThruUrl
        val intent = Intent().apply {
            // The URL is opened in a browser from the given context.
            toBrowserIntent(this, clickUrl!!)
        }
        context.startActivity(intent)
    }
}
