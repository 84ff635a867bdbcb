package com.dalvelin.app.common.base.livedata;

/**
 * The same store as common.base.data.MutableLiveEvent: its values reach observers as a Resource.
 */
public class MutableLiveEvent<T> extends com.dalvelin.app.common.base.data.MutableLiveEvent<T> {
}
