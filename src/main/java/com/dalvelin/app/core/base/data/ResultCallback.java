package com.dalvelin.app.core.base.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A value that a ListStore publishes; handle hands it on when there is one.
 */
public class ResultCallback<T> {
    private final T data;

    public ResultCallback(T data) {
        this.data = data;
    }

    public final T getData() {
        return data;
    }

    /**
     * A null data skips block entirely, so a posted null never reaches it.
     */
    public final void handle(Function1<? super T, Unit> block) {
        if (data != null) {
            block.invoke(data);
        }
    }
}
