/*
 * LiveData of LiveResource values; postSuccess wraps the data as SUCCESS and posts it, so it can
 * be called off the main thread.
 */
package com.dalvelin.app.old_pattern.core.platform.resource;

import androidx.lifecycle.LiveData;

public final class MutableLiveResource<T> extends LiveData<LiveResource<? extends T>> {

    public final void postSuccess(T data) {
        postValue(LiveResource.FACTORY.success(data));
    }
}
