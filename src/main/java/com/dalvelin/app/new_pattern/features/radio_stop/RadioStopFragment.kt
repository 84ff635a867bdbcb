/*
 * Wires the radio stop layout to the view model. Button clicks and dial movement become actions
 * sent through dispatchAction. State comes back through render, which sets the title and shows or
 * hides the buttons and the dial. One-off events come back through handleEvent, which writes the
 * stop time text.
 */
package com.dalvelin.app.new_pattern.features.radio_stop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalvelin.app.binding.FragmentRadioStopBinding
import com.dalvelin.app.common.ext.toggleVisibility
import com.dalvelin.app.old_pattern.features.main.MainActivity

class RadioStopFragment : RadioStopFragmentBase<FragmentRadioStopBinding, RadioStopViewModel, RadioStopViewState, RadioStopEvent, RadioStopAction>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRadioStopBinding {
        return FragmentRadioStopBinding.inflate(inflater, container, false)
    }

    override fun initViews() {

        (requireActivity() as MainActivity).setMainBarHidden(false)

        // Clicks only send actions. Which button is visible changes later, when the resulting
        // state reaches render.
        binding.startTimerBtn.setOnClickListener { dispatchAction(StartTimerAction) }
        binding.cancelTimerBtn.setOnClickListener { dispatchAction(CancelTimerAction) }
    }

    /**
     * The viewModels delegate gives a view model scoped to this fragment. Reading value creates it
     * on first access.
     */
    override fun createViewModel(): RadioStopViewModel = viewModels<RadioStopViewModel>().value

    override fun handleEvent(event: RadioStopEvent) {
        // The spread turns params into format arguments, so their count and types must match the
        // placeholders in timeStringResId.
        when(event) {
            is ShowTimeEvent -> binding.stopTimeTextView.text = getString(event.timeStringResId, *event.params.toTypedArray())
        }
    }

    override fun render(state: RadioStopViewState) {
        with(binding) {
            titleTextView.setText(state.titleTextResId)
            toggleVisibility(isResumed, startTimerBtn, state.isStartTimerVisible)
            toggleVisibility(isResumed, cancelTimerBtn, state.isCancelTimerVisible)
            toggleVisibility(isResumed, croller, state.isTimerVisible)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every progress change is sent on as a ProgressChangedAction, with no filtering or
        // debouncing.
        binding.croller.setOnProgressChangedListener { progress ->
            dispatchAction(ProgressChangedAction(progress))
        }
    }
}
