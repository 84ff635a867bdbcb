package com.dalvelin.app.new_pattern.model.ads

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bookkeeping of the banner ad's page load: a load that fails before its page finishes is reported
 * once to analytics as Fish_ad_problem; reset() starts a new load.
 */
class AdsHelper(private val scope: CoroutineScope) {

    var isLoaded = false
        private set
    private var isFailureReported = false

    fun reset() {
        isLoaded = false
        isFailureReported = false
    }

    fun onPageFinished() {
        // After a reported failure, a finished page still leaves isLoaded false until reset().
        if (!isFailureReported) isLoaded = true
    }

    fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) = reportFailure(request)

    fun onReceivedHttpError(request: WebResourceRequest?, response: WebResourceResponse?) = reportFailure(request)

    private fun reportFailure(request: WebResourceRequest?) {
        // Only a failure of the page itself counts, not one of the images or scripts it loads.
        if (request?.isForMainFrame == false || isFailureReported) return
        // A null request counts as a page failure too.
        isFailureReported = true
        isLoaded = false
        // Logged in scope; a cancelled scope drops the event.
        scope.launch { Firebase.analytics.logEvent("Fish_ad_problem", Bundle()) }
    }
}
