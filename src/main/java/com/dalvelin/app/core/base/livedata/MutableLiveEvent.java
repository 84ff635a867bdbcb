package com.dalvelin.app.core.base.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData of Resource values; m publishes a new value from any thread.
 */
public class MutableLiveEvent<T> extends MutableLiveData<Resource<T>> {

    public final void m(T value) {
        postValue(new Resource<>(value));
    }
}
