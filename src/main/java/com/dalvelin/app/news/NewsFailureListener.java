/*
 * Adapts a Kotlin error callback to a Play services task failure listener, passing the task's
 * exception to it unchanged.
 */
package com.dalvelin.app.news;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NewsFailureListener implements OnFailureListener {

    private final Function1<? super Throwable, Unit> onError;

    NewsFailureListener(Function1<? super Throwable, Unit> onError) {
        this.onError = onError;
    }

    @Override
    public void onFailure(Exception it) {
        onError.invoke(it);
    }
}
