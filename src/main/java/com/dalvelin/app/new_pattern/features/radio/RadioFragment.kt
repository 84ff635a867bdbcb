/*
 * Shows radio categories and stations in one RecyclerView and relays what the user does to
 * RadioViewModel as actions through dispatchAction. Menu clicks, item and favourite clicks, scroll
 * positions and the shared MainViewModel player state all go out as actions. The view model
 * answers with states, drawn by render, and one-off events, handled by handleEvent. The list
 * adapters exist only after a SetupRadioStationsListEvent, so until then render updates just the
 * title, progress bar and menu icon. The list's bottom padding follows the height of the
 * activity's player.
 */
package com.dalvelin.app.new_pattern.features.radio

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.R
import com.dalvelin.app.binding.FragmentRadioBinding
import com.dalvelin.app.new_pattern.common.isPortrait
import com.dalvelin.app.new_pattern.common.toggleVisibility
import com.dalvelin.app.new_pattern.common.ext.applyDiffCallback
import com.dalvelin.app.new_pattern.common.ext.getColor
import com.dalvelin.app.new_pattern.common.ext.getDimenPixelSize
import com.dalvelin.app.new_pattern.common.ext.getDrawable
import com.dalvelin.app.new_pattern.common.ext.setBottomPadding
import com.dalvelin.app.new_pattern.features.radio.list.RadioStationAdapter
import com.dalvelin.app.new_pattern.features.radio.list.decoration.GridSpacingDecoration
import com.dalvelin.app.new_pattern.features.radio.list.decoration.NoOpItemDecoration
import com.dalvelin.app.new_pattern.features.radio.list.decoration.TwoColumnSpacingDecoration
import com.dalvelin.app.new_pattern.features.radio.list.diff.RadioStationDiffCallback
import com.dalvelin.app.new_pattern.features.radio_category.adapter.CategoryListAdapter
import com.dalvelin.app.new_pattern.features.radio_search.RadioSearchFragment
import com.dalvelin.app.new_pattern.model.entity.screen.radio.RadioStationScreen
import com.dalvelin.app.radio.model.RadioViewType
import com.dalvelin.app.new_pattern.view.RadioGridLayoutManager
import com.dalvelin.app.old_pattern.features.main.MainActivity
import com.dalvelin.app.old_pattern.features.main.MainViewModel
import com.dalvelin.app.old_pattern.features.main.RadioStationListener

class RadioFragment : RadioFragmentBase<FragmentRadioBinding, RadioViewModel, RadioViewState, RadioEvent, RadioAction>() {

  private val mainViewModel: MainViewModel by activityViewModels()

  /**
   * Null until setupAdapters runs, which is why render reaches the adapters through safe calls.
   */
  private var radioStationsAdapter: RadioStationAdapter? = null
  private var categoriesAdapter: CategoryListAdapter? = null

  private var concatAdapter: ConcatAdapter? = null

  /**
   * Kept so render can swap its icon when the list type changes; it stays null until the options
   * menu is created.
   */
  private var listViewTypeMenuItem: MenuItem? = null

  /**
   * These decoration instances live as long as the fragment, so removeItemDecoration in
   * setupAdapters finds the same objects it added earlier; freshly built instances would not
   * match.
   */
  private val listDecoration = NoOpItemDecoration()
  private val gridDecorationTwoColumns = TwoColumnSpacingDecoration()
  private val gridDecoration = GridSpacingDecoration()

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRadioBinding {
    return FragmentRadioBinding.inflate(inflater, container, false)
  }

  override fun createViewModel(): RadioViewModel {
    // The viewModels delegate scopes the view model to this fragment, and reading the local
    // property here is what creates or fetches it.
    val viewModel: RadioViewModel by viewModels()
    return viewModel
  }

  override fun initViews() {
    // Asking for an options menu makes the host call onCreateOptionsMenu, which fills
    // listViewTypeMenuItem for render.
    setHasOptionsMenu(true)
    // The observer uses viewLifecycleOwner, so this must run once the view exists.
    observeMainViewModel()
    setupPlayerHeightObserver()
  }

  @SuppressLint("NewApi")
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    val viewTypeMenuItem = menu.add(R.string.radio_list_view_type_icon_name)
    val oldIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_view_type_grid)
    val color = ContextCompat.getColor(requireContext(), R.color.icon_primary)
    // From Lollipop the drawable is tinted directly; older versions mutate it first so the colour
    // filter does not spread to other drawables loaded from the same resource.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      oldIcon?.setTint(color)
    } else {
      oldIcon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
    viewTypeMenuItem.icon = oldIcon
    viewTypeMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    viewTypeMenuItem.setOnMenuItemClickListener {
      dispatchAction(ListViewTypeClickedAction)
      true
    }
    // Stored so that later renders can replace the icon with state.listTypeMenuItemIconResId.
    listViewTypeMenuItem = viewTypeMenuItem

    val searchMenuItem = menu.add(R.string.radio_search_title)
    val oldSearchIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_search)
    val searchColor = ContextCompat.getColor(requireContext(), R.color.icon_primary)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      oldSearchIcon?.setTint(searchColor)
    } else {
      oldSearchIcon?.mutate()?.setColorFilter(searchColor, PorterDuff.Mode.SRC_IN)
    }
    searchMenuItem.icon = oldSearchIcon
    searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    searchMenuItem.setOnMenuItemClickListener {
      dispatchAction(SearchClickedAction)
      true
    }

    super.onCreateOptionsMenu(menu, inflater)
  }

  /**
   * Copying into new ArrayLists gives each adapter its own list; categories are replaced outright,
   * while stations are diffed with the RadioStationDiffCallback set in setupAdapters.
   */
  override fun render(state: RadioViewState) {
    (activity as? MainActivity)?.setToolbarTitle(state.title)
    toggleVisibility(isResumed, binding.loadingProgressBar, state.isLoading)
    categoriesAdapter?.setNewInstance(ArrayList(state.categories))
    radioStationsAdapter?.setDiffNewData(ArrayList(state.radioStations))

    listViewTypeMenuItem?.apply {
      val newIcon = getDrawable(state.listTypeMenuItemIconResId, requireContext())
      // Below Lollipop the replacement icon is set without a tint.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        newIcon?.setTint(getColor(R.color.icon_primary, requireContext()))
      }
      icon = newIcon
    }
  }

  /**
   * Only SetupRadioStationsListEvent rebuilds the list; each failure event shows a short toast and
   * leaves the screen as it was.
   */
  override fun handleEvent(event: RadioEvent) {
    when (event) {
      is SetupRadioStationsListEvent -> handleStationsList(event)
      StationsLoadFailedEvent -> showStationsFailed()
      is RadioStationPlayEvent -> openPlayer(event)
      FavouritesLoadFailedEvent -> showGetFavouritesFailed()
      RadioRetryEvent -> showAddFavouritesFailed()
      // Both navigation events use this fragment's NavController; OpenRadioEvent opens another
      // instance of this screen for the chosen category.
      OpenSearchEvent -> RadioSearchFragment.navigate(findNavController())
      CategoriesLoadFailedEvent -> showCategoryFailed()
      is OpenRadioEvent -> navigate(findNavController(), event.categoryId, event.categoryName)
    }
  }

  private fun showAddFavouritesFailed() {
    Toast.makeText(requireContext(), R.string.radio_add_to_favourites_radio_stations_failed, Toast.LENGTH_SHORT).show()
  }

  private fun showGetFavouritesFailed() {
    Toast.makeText(requireContext(), R.string.radio_get_favourites_radio_stations_failed, Toast.LENGTH_SHORT).show()
  }

  private fun showCategoryFailed() {
    Toast.makeText(requireContext(), R.string.radio_category_get_failed, Toast.LENGTH_SHORT).show()
  }

  private fun showStationsFailed() {
    Toast.makeText(requireContext(), R.string.radio_get_radio_stations_failed, Toast.LENGTH_SHORT).show()
  }

  /**
   * If the activity does not implement RadioStationListener, nothing happens.
   */
  private fun openPlayer(event: RadioStationPlayEvent) {
    (activity as? RadioStationListener)?.onRadioStationSelected(event.radioStation, event.playList)
  }

  private fun handleStationsList(event: SetupRadioStationsListEvent) {
    setupAdapters(event.listViewType)
  }

  /**
   * Nothing is set up when the fragment has no view yet.
   */
  private fun setupPlayerHeightObserver() {
    view?.apply {
      fun observePlayerHeight() {
        (activity as? MainActivity)?.observePlayerHeight { playerHeightPx ->
          try {
            // The padding is the fixed player dimension plus the reported height, with null
            // counting as 0; if the dimension resolves to 64 px and the player reports 120, the
            // padding becomes 184.
            binding.stationsRecyclerView.setBottomPadding(
                getDimenPixelSize(R.dimen.radio_player_height) + (playerHeightPx ?: 0)
            )
          } catch (e: Throwable) {
          }
        }
      }

      // If the view is already laid out with no layout pending, observing starts now; otherwise it
      // starts at the first layout pass.
      if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        observePlayerHeight()
      } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
              v: View,
              left: Int,
              top: Int,
              right: Int,
              bottom: Int,
              oldLeft: Int,
              oldTop: Int,
              oldRight: Int,
              oldBottom: Int
          ) {
            // The listener removes itself first, so the observer is registered only once.
            v.removeOnLayoutChangeListener(this)
            observePlayerHeight()
          }
        })
      }
    }
  }

  /**
   * Builds fresh adapters each time it runs, so a change of view type replaces the whole list
   * setup.
   */
  private fun setupAdapters(listViewType: RadioViewType) {
    val layoutRes = when (listViewType) {
      RadioViewType.LIST -> R.layout.list_item_radio_station_list
      RadioViewType.GRID -> R.layout.list_item_radio_station_grid
    }

    // The station layout depends on the view type; item clicks send the station, and child clicks
    // count only when they hit favouriteImageView.
    val stationsAdapter = RadioStationAdapter(layoutRes).apply {
      setOnItemClickListener { adapter, _, position ->
        dispatchAction(RadioStationClickedAction(adapter.getItem(position) as RadioStationScreen))
      }
      setOnItemChildClickListener { adapter, view, position ->
        if (view.id == R.id.favouriteImageView) {
          dispatchAction(RadioStationFavouriteClickedAction(adapter.getItem(position) as RadioStationScreen))
        }
      }
      applyDiffCallback(RadioStationDiffCallback())
    }
    this@RadioFragment.radioStationsAdapter = stationsAdapter

    val categoriesAdapter = CategoryListAdapter {
      dispatchAction(CategoryClickedAction(it))
    }
    this@RadioFragment.categoriesAdapter = categoriesAdapter

    // Categories come first, so adapter positions seen by the layout manager and the scroll
    // listener count category items before stations.
    val concatAdapter = ConcatAdapter(categoriesAdapter, stationsAdapter)
    this@RadioFragment.concatAdapter = concatAdapter

    binding.stationsRecyclerView.apply {
      adapter = concatAdapter

      layoutManager = when (listViewType) {
        RadioViewType.LIST -> createListLayoutManager()
        RadioViewType.GRID -> createGridLayoutManager()
      }

      // All three decorations are removed before one is added, so switching between list and grid
      // never stacks spacing.
      removeItemDecoration(listDecoration)
      removeItemDecoration(gridDecorationTwoColumns)
      removeItemDecoration(gridDecoration)
      when (listViewType) {
        RadioViewType.LIST -> addItemDecoration(listDecoration)
        RadioViewType.GRID -> {
          // The two-column decoration matches the span count of 2 that calculateSpanCount returns
          // in portrait.
          addItemDecoration(if (isPortrait(requireContext())) gridDecorationTwoColumns else gridDecoration)
        }
      }

      // Clearing first keeps exactly one scroll listener after repeated setups.
      clearOnScrollListeners()
      addOnScrollListener(createScrollListener())
    }
  }

  private fun createScrollListener(): RecyclerView.OnScrollListener {
    return object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // GridLayoutManager extends LinearLayoutManager, so the first branch accepts either kind
        // of manager.
        val layoutManager: LinearLayoutManager = if (recyclerView.layoutManager is LinearLayoutManager) {
          recyclerView.layoutManager as LinearLayoutManager
        } else {
          recyclerView.layoutManager as GridLayoutManager
        }

        // This is a position in the concatenated list and is RecyclerView.NO_POSITION (-1) when
        // nothing is visible.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        dispatchAction(RadioStationsListScrolledAction(lastVisibleItemPosition))
      }
    }
  }

  private fun createListLayoutManager(): LinearLayoutManager {
    return object : LinearLayoutManager(requireContext()) {
      /**
       * Moving focus up from the first item keeps focus in place and lets the activity react; any
       * other move, or an exception from getPosition, falls back to the default search.
       */
      override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        return try {
          if (getPosition(focused) == 0 && direction == View.FOCUS_UP) {
            notifyMainActivityIfTopLevel()
            focused
          } else {
            super.onInterceptFocusSearch(focused, direction)
          }
        } catch (e: Throwable) {
          super.onInterceptFocusSearch(focused, direction)
        }
      }
    }
  }

  private fun createGridLayoutManager(): RadioGridLayoutManager {
    val layoutManager = RadioGridLayoutManager(requireContext(), calculateSpanCount())
    // The grid manager runs this action when focus leaves its bounds, which gives it the same
    // top-edge behaviour as the list manager.
    layoutManager.setOutOfBoundsAction { notifyMainActivityIfTopLevel() }
    return layoutManager
  }

  private fun calculateSpanCount(): Int {
    // Portrait uses 2 columns and landscape uses 4.
    return if (isPortrait(requireContext())) 2 else 4
  }

  private fun observeMainViewModel() {
    // The observer is bound to the view lifecycle, so a recreated view leaves one observer, and it
    // forwards every player state change to this screen's view model as an action.
    mainViewModel.viewState.observe(viewLifecycleOwner, Observer {
      dispatchAction(RadioPlayerViewStateChangedAction(it))
    })
  }

  /**
   * The activity is notified only when the navigation argument categoryId is -1 or -2.
   */
  private fun notifyMainActivityIfTopLevel() {
    val categoryId = RadioFragmentArgs.fromBundle(requireArguments()).categoryId
    if (categoryId == -1L || categoryId == -2L) {
      notifyMainActivity()
    }
  }

  companion object {

    /**
     * Packs the category id and name into this screen's navigation arguments, which
     * notifyMainActivityIfTopLevel later reads back.
     */
    fun navigate(navController: NavController, categoryId: Long, categoryName: String) {
      navController.navigate(R.id.radioFragment, RadioFragmentArgs(categoryId, categoryName).toBundle())
    }
  }
}
