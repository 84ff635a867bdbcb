/*
 * Builder extensions that set a dialog's title or message and return the builder for chaining.
 */
package com.dalvelin.app.old_pattern.core.platform

import androidx.appcompat.app.AlertDialog

fun AlertDialog.Builder.withTitle(title: CharSequence): AlertDialog.Builder = setTitle(title)

fun AlertDialog.Builder.withMessage(message: CharSequence): AlertDialog.Builder = setMessage(message)
