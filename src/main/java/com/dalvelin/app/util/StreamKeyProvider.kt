package com.dalvelin.app.util

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * The parts of a signed stream URL that the app makes itself: the secret, taken from the app's
 * own signing certificate, and the hash of the signed text.
 */
object StreamKeyProvider {

    /**
     * SHA-1 of the app's first signing certificate, as lowercase hex; null when the package shows
     * none.
     */
    @Suppress("DEPRECATION")
    fun signatureSecret(context: Context): String? {
        // With a missing package the lookup yields null signatures, and the secret below is then
        // null.
        val signatures = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // Only the first certificate counts. A missing package or an empty signatures array gives
        // null rather than a hash of nothing.
        val certificate = signatures?.firstOrNull() ?: return null
        return hex(MessageDigest.getInstance("SHA-1").digest(certificate.toByteArray()))
    }

    /**
     * MD5 of the text's UTF-8 bytes, as lowercase hex.
     */
    fun hash(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    /**
     * Two lowercase hex digits per byte, so SHA-1 gives 40 characters and MD5 gives 32.
     */
    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
