package com.dalvelin.app.new_pattern.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts the text on the clipboard as plain text, labelled with the text itself. */
fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Label and content are both the text; this replaces any current clip.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}
