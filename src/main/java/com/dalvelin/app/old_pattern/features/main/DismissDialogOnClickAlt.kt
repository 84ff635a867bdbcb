/*
 * Dismisses the dialog on any button click; this one is public, not internal.
 */
package com.dalvelin.app.old_pattern.features.main

import android.content.DialogInterface

object DismissDialogOnClickAlt : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
