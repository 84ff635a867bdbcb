/*
 * A dialog button listener that only dismisses the dialog. MainActivity reuses its single instance
 * for the exit dialog's negative button.
 */
package com.dalvelin.app.presentation;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
