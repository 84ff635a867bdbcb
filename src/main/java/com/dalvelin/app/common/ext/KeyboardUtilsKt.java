/*
 * Hides the soft keyboard from within a fragment by asking the InputMethodManager to hide input
 * from the window of whichever view in the host activity holds focus.
 */
package com.dalvelin.app.common.ext;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardUtilsKt {
    public static final void hideKeyboard(final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "$this$keyboardHide");
        Activity activity = fragment.getActivity();
        // Returns without effect when the fragment has no activity, nothing is focused, the
        // fragment has no context, or the service is missing.
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                Context context = fragment.getContext();
                Object systemService =
                        context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                // The type check turns a result that is not an InputMethodManager into null rather
                // than letting the cast fail.
                if (!(systemService instanceof InputMethodManager)) {
                    systemService = null;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                if (inputMethodManager != null) {
                    Intrinsics.checkNotNullExpressionValue(currentFocus, "view");
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
    }
}
