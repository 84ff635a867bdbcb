package com.dalvelin.app.old_pattern.core.platform

import android.content.Intent
import android.net.Uri

/**
 * Makes [intent] open [url] in a browser.
 */
fun toBrowserIntent(intent: Intent, url: String): Intent =
    intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))

/**
 * Makes [intent] open a mail app with a new mail to [address] with [subject].
 */
fun createEmailIntent(intent: Intent, address: String, subject: String): Intent =
    intent.setAction(Intent.ACTION_SENDTO)
        .setData(Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
