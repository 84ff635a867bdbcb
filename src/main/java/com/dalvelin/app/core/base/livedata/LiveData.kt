package com.dalvelin.app.core.base.livedata

import com.dalvelin.app.old_pattern.core.platform.resource.SingleLiveEvent

/**
 * old_pattern's SingleLiveEvent, which its twin view models use for the same values.
 */
typealias LiveData<T> = SingleLiveEvent<T>
