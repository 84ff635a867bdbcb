/*
 * Drives the sleep-timer screen. It turns slider progress into a selected minute count and a
 * formatted time event, starts or cancels a SleepTimer with that count, and publishes a view state
 * whose title and button visibilities follow whether the timer is active. The state is rebuilt
 * from the timer after every start and cancel. On init, a running timer's remaining minutes become
 * the selection, so the screen shows them.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

import androidx.lifecycle.SavedStateHandle;

import com.dalvelin.app.R;
import com.dalvelin.app.base.MvvmViewModel;
import com.dalvelin.app.common.ext.LiveDataExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RadioStopViewModel extends MvvmViewModel<RadioStopViewState, RadioStopEvent, RadioStopAction> {
    /**
     * Default selection of 15 minutes, used by a start request if no progress action arrived
     * first.
     */
    private int selectedMinutes = 15;
    private final SleepTimer radioStopManager;

    private void cancelTimer() {
        this.radioStopManager.cancel();
        this.updateState();
    }

    private void handleProgressChanged(ProgressChangedAction action) {
        this.showTime(action.getProgress());
    }

    private void startTimer() {
        this.radioStopManager.start(this.selectedMinutes);
        this.updateState();
    }

    private void updateState() {
        LiveDataExtensionsKt.change(this.getMutableState(), new Function1<RadioStopViewState, RadioStopViewState>() {
            @Override
            public final RadioStopViewState invoke(RadioStopViewState state) {
                Intrinsics.checkNotNullParameter(state, "$receiver");
                // The argument order is title, start visible, cancel visible, timer visible. For
                // example, an active timer gives the stop-timer title with start hidden, cancel
                // shown and timer hidden.
                return state.copy(RadioStopViewModel.this.radioStopManager.isActive() ? R.string.radio_stop_title_stop_timer : R.string.radio_stop_title_stop_player, !RadioStopViewModel.this.radioStopManager.isActive(), RadioStopViewModel.this.radioStopManager.isActive(), !RadioStopViewModel.this.radioStopManager.isActive());
            }
        });
    }

    private void showTime(int minutes) {
        this.selectedMinutes = minutes;
        // Under an hour, only minutes are shown: 45 gives the minutes pattern with "45". Otherwise
        // hours and remainder are split: 135 gives "2" and "15" for the hours-and-minutes pattern.
        if (minutes < 60) {
            this.sendEvent(new ShowTimeEvent(R.string.radio_stop_time_pattern_minutes, CollectionsKt.listOf(String.valueOf(minutes))));
        } else {
            this.sendEvent(new ShowTimeEvent(R.string.radio_stop_time_pattern_hours_and_minutes, CollectionsKt.listOf(new String[]{String.valueOf(minutes / 60), String.valueOf(minutes % 60)})));
        }

    }

    @Override
    public void onInit() {
        if (this.radioStopManager.isActive()) {
            Integer remainingMinutes = this.radioStopManager.getRemainingMinutes();
            // isActive is defined as remaining minutes being non-null, so this check holds right
            // after isActive returned true.
            Intrinsics.checkNotNull(remainingMinutes);
            // The running timer's remaining minutes become the selection, so a later start reuses
            // them and the screen shows them straight away.
            this.showTime(this.selectedMinutes = remainingMinutes);
        }

    }

    @Override
    public void onAction(RadioStopAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Actions that match none of these branches are ignored.
        if (action instanceof ProgressChangedAction) {
            this.handleProgressChanged((ProgressChangedAction)action);
        } else if (Intrinsics.areEqual(action, StartTimerAction.INSTANCE)) {
            this.startTimer();
        } else if (Intrinsics.areEqual(action, CancelTimerAction.INSTANCE)) {
            this.cancelTimer();
        }

    }

    public RadioStopViewModel(SavedStateHandle savedStateHandle, SleepTimer radioStopManager) {
        super(savedStateHandle);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(radioStopManager, "radioStopManager");
        this.radioStopManager = radioStopManager;
        // Seeds the state with the same values updateState computes, so the mutable state holds a
        // value from construction on.
        RadioStopViewState initialState = new RadioStopViewState(radioStopManager.isActive() ? R.string.radio_stop_title_stop_timer : R.string.radio_stop_title_stop_player, true ^ radioStopManager.isActive(), radioStopManager.isActive(), true ^ radioStopManager.isActive());
        this.getMutableState().setValue(initialState);
        this.updateState();
    }

}
