package com.dalvelin.app.common.base.data;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData of Resource values; postSuccess publishes a new value from any thread.
 */
public class MutableLiveEvent<T> extends MutableLiveData<Resource<T>> {

    /**
     * postValue delivers on the main thread. Several posts before then leave only the last one.
     */
    public final void postSuccess(T value) {
        postValue(new Resource<>(value));
    }
}
