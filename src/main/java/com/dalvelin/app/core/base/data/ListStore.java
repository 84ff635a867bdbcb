package com.dalvelin.app.core.base.data;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData of ResultCallback values; post publishes a new value from any thread.
 */
public class ListStore<T> extends MutableLiveData<ResultCallback<T>> {

    /**
     * postValue delivers on the main thread. Several posts before then leave only the last one.
     */
    public final void post(T value) {
        postValue(new ResultCallback<>(value));
    }
}
