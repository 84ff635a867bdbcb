/*
 * Closes the dialog that reported the click, whichever button was pressed; being stateless, the
 * one shared instance serves every dialog.
 */
package com.dalvelin.app.old_pattern.features.channels;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
