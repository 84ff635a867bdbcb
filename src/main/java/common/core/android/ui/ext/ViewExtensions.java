package common.core.android.ui.ext;

import android.view.View;

import com.dalvelin.app.old_pattern.core.platform.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View helpers of the presentation/ support screen: old_pattern's ViewExtKt.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        // Passes straight through to ViewExtKt.onClick, so click behaviour is defined there alone.
        ViewExtKt.onClick(view, action);
    }
}
