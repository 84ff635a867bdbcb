package com.dalvelin.app.common.base.state;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData of DataState values; postSuccess publishes a new value from any thread.
 */
public class ListStore<T> extends MutableLiveData<DataState<T>> {

    /**
     * postValue delivers on the main thread. Several posts before then leave only the last one.
     */
    public final void postSuccess(T value) {
        postValue(new DataState<>(value));
    }
}
