/*
 * Shared, stateless dialog button listener that only dismisses the dialog it was clicked in,
 * reused through its single INSTANCE.
 */
package com.dalvelin.app.features;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
