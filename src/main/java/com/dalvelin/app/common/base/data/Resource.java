package com.dalvelin.app.common.base.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A value that a MutableLiveEvent publishes; onSuccess hands it on when there is one.
 */
public class Resource<T> {
    private final T data;

    public Resource(T data) {
        this.data = data;
    }

    public final T getData() {
        return data;
    }

    /**
     * A null data skips block entirely, so a posted null never reaches it.
     */
    public final void onSuccess(Function1<? super T, Unit> block) {
        if (data != null) {
            block.invoke(data);
        }
    }
}
