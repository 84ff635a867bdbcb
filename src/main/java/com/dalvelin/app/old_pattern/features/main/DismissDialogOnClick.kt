/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.dalvelin.app.old_pattern.features.main

import android.content.DialogInterface

internal object DismissDialogOnClick : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
