package common.core.android.ui.ext;

import android.content.Intent;

import com.dalvelin.app.old_pattern.core.platform.IntentExtKt;

/**
 * Intent helpers of the presentation/ support screen: old_pattern's IntentExtKt.
 */
public final class IntentExtensions {
    private IntentExtensions() {
    }

    public static Intent withEmail(Intent intent, String email, String subject) {
        // Passes straight through to IntentExtKt.createEmailIntent, which alone decides the intent
        // returned.
        return IntentExtKt.createEmailIntent(intent, email, subject);
    }
}
