/*
 * Logs one analytics event with empty parameters whenever the ad WebView hits a failure, whether a
 * network-level error or an HTTP error response. In both cases it then hands the failure on to the
 * default WebViewClient handling.
 */
package com.dalvelin.app.presentation.ui.tv_channel

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

// Reports failures of the ad page to analytics
class AdWebViewClient : WebViewClient() {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        val params = Bundle()
        Firebase.analytics.logEvent("Fish_ad_problem", params)
        super.onReceivedError(view, request, error)
    }

    /**
     * This is the same event name as network errors, so the two failure kinds can't be told apart
     * by name.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        val params = Bundle()
        Firebase.analytics.logEvent("Fish_ad_problem", params)
        super.onReceivedHttpError(view, request, errorResponse)
    }

}
