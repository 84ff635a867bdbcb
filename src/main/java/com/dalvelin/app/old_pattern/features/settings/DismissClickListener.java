/*
 * A dialog button listener that only dismisses the dialog. One shared INSTANCE serves as the
 * cancel handler in SettingsFragment.
 */
package com.dalvelin.app.old_pattern.features.settings;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener INSTANCE = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
