/*
 * Base view model that holds one state stream and one event stream for a fragment, and reads its
 * arguments from the SavedStateHandle. Subclasses update state through getMutableState and emit
 * events through sendEvent. They override the onAction, onInit and onResume hooks that
 * MvvmFragment calls.
 */
package com.dalvelin.app.base;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalvelin.app.common.EventLiveData;

import kotlin.jvm.internal.Intrinsics;

public abstract class MvvmViewModel<VS extends MvvmState, VE extends MvvmEvent, VA extends MvvmAction> extends ViewModel {
    private final SavedStateHandle savedStateHandle;
    private final MutableLiveData<VS> state;
    private final EventLiveData<VE> events;

    public MvvmViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        state = new MutableLiveData<>();
        events = new EventLiveData<>();
    }

    /**
     * Returns the bundle MvvmFragment.setArguments nested under "bundleArgs", or null when the
     * handle holds no such entry.
     */
    public final Bundle getArguments() {
        return (Bundle) savedStateHandle.get("bundleArgs");
    }

    public final LiveData<VE> getEvents() {
        return this.events;
    }

    public final LiveData<VS> getState() {
        return this.state;
    }

    protected final MutableLiveData<VS> getMutableState() {
        return this.state;
    }

    /**
     * By default only rejects null; subclasses override it to react to dispatched actions.
     */
    public void onAction(VA action) {
        Intrinsics.checkNotNullParameter(action, "action");
    }

    public void onInit() {
    }

    public void onResume() {
    }

    /**
     * Uses LiveData.setValue, so it must be called on the main thread.
     */
    protected final void sendEvent(VE event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.events.setValue(event);
    }
}
