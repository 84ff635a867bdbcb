/*
 * Replaces a MutableLiveData's value with block applied to the current one, so 3 with x+1 becomes
 * 4; when the value is null, block is not run and nothing is set.
 */
package com.dalvelin.app.common.ext;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtensionsKt {
    public static final <T> void change(MutableLiveData<T> liveData, Function1<? super T, ? extends T> block) {
        Intrinsics.checkNotNullParameter(liveData, "$this$change");
        Intrinsics.checkNotNullParameter(block, "block");
        T value = liveData.getValue();
        if (value != null) {
            liveData.setValue(block.invoke(value));
        }
    }
}
