/*
 * Shows a radio-station search screen: each edit of the query text is sent as an action to a
 * fragment-scoped view model, and the view state it renders fills a results list, an empty message
 * and a search-history list. Player state from the activity-scoped MainViewModel is forwarded into
 * the same action stream. One-off events show toasts, start playback through the hosting activity
 * or replace the query text. initViews wires the listeners and builds the results list in list
 * mode. While hosted by MainActivity, the screen hides the bottom navigation until detach and pads
 * the results list for the player and keyboard.
 */
package com.dalvelin.app.new_pattern.features.radio_search

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.R
import com.dalvelin.app.binding.FragmentRadioSearchBinding
import com.dalvelin.app.common.isPortrait
import com.dalvelin.app.common.toggleVisibility
import com.dalvelin.app.common.ext.getDimenPixelSize
import com.dalvelin.app.common.ext.hideKeyboard
import com.dalvelin.app.common.ext.setBottomPadding
import com.dalvelin.app.common.ext.setDiffCallback
import com.dalvelin.app.new_pattern.features.radio.list.RadioStationAdapter
import com.dalvelin.app.new_pattern.features.radio.list.decoration.GridSpacingDecoration
import com.dalvelin.app.new_pattern.features.radio.list.decoration.NoOpItemDecoration
import com.dalvelin.app.new_pattern.features.radio.list.decoration.TwoColumnSpacingDecoration
import com.dalvelin.app.new_pattern.features.radio.list.diff.RadioStationDiffCallback
import com.dalvelin.app.new_pattern.features.radio_search.adapter.LastSearchAdapter
import com.dalvelin.app.new_pattern.model.entity.screen.radio.RadioStationScreen
import com.dalvelin.app.old_pattern.features.main.MainActivity
import com.dalvelin.app.old_pattern.features.main.MainViewModel
import com.dalvelin.app.old_pattern.features.main.RadioPlayerViewState
import com.dalvelin.app.old_pattern.features.main.RadioStationListener
import com.dalvelin.app.radio.model.RadioViewType

class RadioSearchFragment : HiltBaseFragment<FragmentRadioSearchBinding, RadioSearchViewModel, RadioSearchViewState, RadioSearchEvent, RadioSearchAction>() {

    /**
     * Built in setupRadioStations rather than at construction because the item layout and click
     * wiring depend on the chosen view type.
     */
    private lateinit var radioStationsAdapter: RadioStationAdapter

    /**
     * A tap on a history entry is turned into an action; the view model decides what to do with
     * it.
     */
    private val searchHistoryAdapter = LastSearchAdapter {
        dispatchAction(LastSearchClickedAction(it))
    }

    /**
     * The three decorations are kept as fields so setupRadioStations can remove the exact
     * instances it may have added before.
     */
    private val listItemDecoration = NoOpItemDecoration()

    private val gridItemDecoration = TwoColumnSpacingDecoration()

    private val gridSpacingDecoration = GridSpacingDecoration()

    /**
     * Scoped to the activity's ViewModelStore, so this fragment shares the MainViewModel instance
     * with the activity and its other fragments.
     */
    private val mainViewModelDelegate = createViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Scoped to the fragment's own store; passing null as the factory producer falls back to the
     * fragment's default factory.
     */
    override fun createViewModel(): RadioSearchViewModel =
        createViewModelLazy(RadioSearchViewModel::class, { viewModelStore }, null).value

    override fun handleEvent(event: RadioSearchEvent) {
        when (event) {
            SearchSubmittedEvent -> showGetRadioStationsFailed()
            is RadioStationPlayEvent -> openRadioPlayer(event)
            ViewCreatedEvent -> onEmptyAction()
            SearchCancelledEvent -> showGetFavouriteFailed()
            ReloadEvent -> showAddFavouriteFailed()
            RetryEvent -> binding.searchEditText.setText("")
            is SetTextEvent -> binding.searchEditText.setText(event.text)
        }
    }

    private fun showAddFavouriteFailed() {
        Toast.makeText(requireContext(), R.string.radio_add_to_favourites_radio_stations_failed, Toast.LENGTH_SHORT).show()
    }

    private fun showGetFavouriteFailed() {
        Toast.makeText(requireContext(), R.string.radio_get_favourites_radio_stations_failed, Toast.LENGTH_SHORT).show()
    }

    private fun showGetRadioStationsFailed() {
        Toast.makeText(requireContext(), R.string.radio_get_radio_stations_failed, Toast.LENGTH_SHORT).show()
    }

    private fun onEmptyAction() {

    }

    private fun openRadioPlayer(event: RadioStationPlayEvent) {
        // If the host activity does not implement RadioStationListener, the play event is dropped
        // without any feedback.
        val currentActivity = this.activity
        if (currentActivity != null && currentActivity is RadioStationListener) {
            currentActivity.onRadioStationSelected(event.radioStation, event.playlist)
        }
    }

    override fun render(state: RadioSearchViewState) = with(binding) {
        // Reading a lateinit property before it is assigned throws
        // UninitializedPropertyAccessException, so a state rendered before setupRadioStations only
        // updates visibility and history.
        if (this@RadioSearchFragment::radioStationsAdapter.isInitialized) {
            // The adapter is given a fresh ArrayList copy of the state's stations.
            radioStationsAdapter.setDiffNewData(ArrayList(state.radioStations))
        }
        toggleVisibility(isResumed, radioStationsRecyclerView, state.radioStationsListVisible)
        toggleVisibility(isResumed, emptyListTextView, state.emptyLayoutVisible)
        searchHistoryAdapter.submitList(state.searchHistory)
        toggleVisibility(isResumed, searchHistoryRv, state.lastSearchListVisible)
    }

    private fun setupSearchHistory() = with(binding) {
        searchHistoryRv.layoutManager = LinearLayoutManager(requireContext())
        searchHistoryRv.adapter = searchHistoryAdapter
    }

    private fun observeKeyboardHeight() {
        (requireActivity() as? MainActivity)?.setKeyboardHeightListener {
            // Bottom padding is the player height plus the keyboard height, with a null keyboard
            // height counted as 0. With a 150 px player and a 600 px keyboard the padding is 750
            // px; with null it is 150 px.
            val radioPlayerHeight = getDimenPixelSize(R.dimen.radio_player_height)
            binding.radioStationsRecyclerView.setBottomPadding(radioPlayerHeight + (it ?: 0))
        }
    }

    /**
     * Can be run again for another view type: the earlier decorations and scroll listeners are
     * removed first, so they do not stack.
     */
    private fun setupRadioStations(viewType: RadioViewType) = with(binding) {
        val layoutManager = when (viewType) {
            RadioViewType.LIST -> {
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }

            RadioViewType.GRID -> {
                val spanCount = getSpanCount()
                GridLayoutManager(requireContext(), spanCount)
            }
        }

        radioStationsRecyclerView.layoutManager = layoutManager

        val layout = when (viewType) {
            RadioViewType.LIST -> R.layout.list_item_radio_station_list
            RadioViewType.GRID -> R.layout.list_item_radio_station_grid
        }

        radioStationsAdapter = RadioStationAdapter(layout)

        radioStationsRecyclerView.adapter = radioStationsAdapter

        radioStationsAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as RadioStationScreen
            dispatchAction(RadioStationClickedAction(item))
        }

        radioStationsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.favouriteImageView) {
                val item = adapter.getItem(position) as RadioStationScreen
                dispatchAction(RadioStationFavouriteClickedAction(item))
            }
        }

        radioStationsAdapter.setDiffCallback(RadioStationDiffCallback())

        radioStationsRecyclerView.removeItemDecoration(listItemDecoration)
        radioStationsRecyclerView.removeItemDecoration(gridItemDecoration)
        radioStationsRecyclerView.removeItemDecoration(gridSpacingDecoration)

        val itemDecoration = when (viewType) {
            RadioViewType.LIST -> listItemDecoration
            RadioViewType.GRID -> {
                // Portrait grids have two spans (see getSpanCount), so they get the two-column
                // decoration; landscape grids with four spans get the general spacing decoration.
                val isPortrait = requireContext().isPortrait()
                if (isPortrait) gridItemDecoration else gridSpacingDecoration
            }
        }

        radioStationsRecyclerView.addItemDecoration(itemDecoration)

        // Clearing first keeps one scroll listener even after repeated setup, so each scroll is
        // reported once.
        radioStationsRecyclerView.clearOnScrollListeners()

        radioStationsRecyclerView.addOnScrollListener(createScrollListener())
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // GridLayoutManager extends LinearLayoutManager, so this check is true for both
            // layouts set up here, and the first branch handles both.
            val isLinearLayout = recyclerView.layoutManager is LinearLayoutManager
            val layoutManager = recyclerView.layoutManager
            val lastVisibleItemPosition = if (isLinearLayout) {
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            } else {
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }

            // Sent on every scroll callback, not once per page. The position is
            // RecyclerView.NO_POSITION (-1) when no item is visible.
            dispatchAction(RadioStationsListScrolledAction(lastVisibleItemPosition))
        }
    }

    private fun getSpanCount(): Int {
        val isPortrait = requireContext().isPortrait()
        // Two columns in portrait and four in landscape; getSpanCount is read only when a grid
        // layout is built.
        return if (isPortrait) {
            2
        } else {
            4
        }
    }

    private fun observeMainViewModel() {
        val stateObserver = Observer<RadioPlayerViewState> {
            dispatchAction(RadioPlayerViewStateChangedAction(it))
        }
        // The observer is tied to the view's lifecycle, so a recreated view leaves one observer,
        // and every player state change is forwarded as an action.
        getMainViewModel().viewState.observe(viewLifecycleOwner, stateObserver)
    }

    override fun initViews() = with(binding) {
        (requireActivity() as? MainActivity)?.setBottomNavigationVisible(false)
        backImageView.setOnClickListener {
            findNavController().popBackStack()
        }
        clearImageView.setOnClickListener {
            dispatchAction(ClearHistoryAction)
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Dispatches the whole current text after every change, including changes made by
            // setText in handleEvent.
            override fun afterTextChanged(s: Editable?) {
                dispatchAction(SearchTextChangedAction(searchEditText.text.toString()))
            }
        })

        // Player-state forwarding and keyboard padding are set up before the lists exist. Any
        // state rendered in between skips the station adapter because of the isInitialized guard.
        observeMainViewModel()
        observeKeyboardHeight()

        setupRadioStations(RadioViewType.LIST)
        setupSearchHistory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Undoes the MainActivity changes made in initViews and closes the keyboard when the fragment
     * leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        (requireActivity() as? MainActivity)?.setBottomNavigationVisible(true)
        hideKeyboard()
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRadioSearchBinding.inflate(inflater, container, false)

    /**
     * First access creates or looks up the activity-scoped MainViewModel through the lazy
     * delegate.
     */
    private fun getMainViewModel() = mainViewModelDelegate.value

    companion object {
        /**
         * Navigates by destination id, so the calling graph must contain radioSearchFragment.
         */
        fun navigate(navController: NavController) {
            navController.navigate(R.id.radioSearchFragment)
        }
    }

}
