package com.dalvelin.app.core.viewmodel.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData of the latest value set.
 */
public class ListStore<T> extends MutableLiveData<T> {
}
