package com.dalvelin.app.common.base.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A value that a ListStore publishes; onData hands it on when there is one.
 */
public class DataState<T> {
    private final T data;

    public DataState(T data) {
        this.data = data;
    }

    public final T getData() {
        return data;
    }

    /**
     * A null data skips block entirely, so a posted null never reaches it.
     */
    public final void onData(Function1<? super T, Unit> block) {
        if (data != null) {
            block.invoke(data);
        }
    }
}
