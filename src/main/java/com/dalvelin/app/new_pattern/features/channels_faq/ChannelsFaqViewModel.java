/*
 * View model for the FAQ screen. Its constructor publishes a single view state that points at the
 * R.string.channels_faq resource.
 */
package com.dalvelin.app.new_pattern.features.channels_faq;

import androidx.lifecycle.SavedStateHandle;

import com.dalvelin.app.R;
import com.dalvelin.app.base.MvvmViewModel;
import com.dalvelin.app.base.MvvmAction;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelsFaqViewModel extends MvvmViewModel<ChannelsFaqViewState, ChannelsFaqEvent, MvvmAction> {
    public ChannelsFaqViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // The state is set once here, and no method of this class changes it afterwards.
        getMutableState().setValue(new ChannelsFaqViewState(R.string.channels_faq));
    }
}
