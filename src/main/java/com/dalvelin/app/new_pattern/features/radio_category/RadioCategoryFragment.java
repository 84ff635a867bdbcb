/*
 * Shows one level of a radio category tree as a list or grid, along with an empty view and a
 * loading spinner. Item taps become CategoryClickedAction objects and are sent to the view model
 * built in createViewModel. The view model answers with state, which renderState draws, and with
 * events, which handleEvent turns into a failure toast, navigation to a sub-category or radio
 * screen, or list layout setup. The layout setup also keeps the list's bottom padding in step with
 * the player height that MainActivity reports. When the list reports reaching its top edge on a
 * screen whose parent id is -1 or -2, MainActivity is notified.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.R;
import com.dalvelin.app.binding.FragmentRadioCategoryBinding;
import com.dalvelin.app.base.MvvmEvent;
import com.dalvelin.app.base.MvvmState;
import com.dalvelin.app.radio.list.RadioListItem;
import com.dalvelin.app.radio.model.RadioViewType;
import com.dalvelin.app.common.ViewAnimationsKt;
import com.dalvelin.app.common.ext.ResourceUtilsKt;
import com.dalvelin.app.common.ext.ViewUtils;
import com.dalvelin.app.new_pattern.features.radio.RadioFragment;
import com.dalvelin.app.new_pattern.features.radio_category.adapter.CategoryListAdapter;
import com.dalvelin.app.new_pattern.view.RadioGridLayoutManager;
import com.dalvelin.app.old_pattern.features.main.MainActivity;

import androidx.core.view.ViewCompat;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RadioCategoryFragment
        extends com.dalvelin.app.new_pattern.features.radio_category.BaseRadioCategoryFragment {

    /**
     * Created once per fragment instance and reused when the view is recreated; its click handler
     * turns taps into actions.
     */
    private final CategoryListAdapter adapter;

    private HashMap viewCache;

    public RadioCategoryFragment() {
        adapter = new CategoryListAdapter(new CategoryClickHandler());
    }

    /**
     * Picks the layout manager from the event's view type and attaches the adapter. It then
     * pads the list's bottom by the player height.
     */
    private final void applyLayoutMode(SetupCategoriesRecyclerViewEvent event) {
        FragmentRadioCategoryBinding binding = (FragmentRadioCategoryBinding) getBinding();
        RecyclerView rv = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(rv, "recyclerView");

        RadioViewType it = event.getViewType();
        // LIST view type gets a linear manager with top-edge focus handling; any other view type
        // gets a RadioGridLayoutManager.
        rv.setLayoutManager(it == RadioViewType.LIST
                ? this.createLinearLayoutManager()
                : this.createGridLayoutManager());

        Intrinsics.checkNotNullExpressionValue(rv, "recyclerView");
        rv.setAdapter(this.adapter);
        // getView is null before the view exists or after it is destroyed; in that case no padding
        // observer is registered.
        final View view = this.getView();
        if (view != null) {
            // Adapt the list to the player height once the view has been laid out.
            if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested()) {
                // The listener removes itself on its first call, so the player-height observer is
                // registered once for this setup rather than on every layout pass.
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        Intrinsics.checkParameterIsNotNull(view, "view");
                        view.removeOnLayoutChangeListener(this);
                        FragmentActivity currentActivity = RadioCategoryFragment.this.getActivity();
                        // Outside MainActivity there is no player height to follow, so the list
                        // padding is left unchanged.
                        MainActivity activity = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
                        if (activity != null) {
                            // Adapts Kotlin's Function1 call to onHeightChanged; invoke casts the
                            // reported value to Integer.
                            final class PlayerHeightCallback extends Lambda implements Function1 {
                                PlayerHeightCallback() {
                                    super(1);
                                }

                                public final void onHeightChanged(Integer it) {
                                    try {
                                        // The dimen is looked up again on every height report.
                                        int playerHeight = ResourceUtilsKt.getDimenPixelSize
                                                (R.dimen.radio_player_height);
                                        RecyclerView rv = bindingOf(RadioCategoryFragment.this)
                                                .recyclerView;
                                        Intrinsics.checkNotNullExpressionValue(rv, "binding.recyclerView");
                                        // Bottom padding = reported height (null counts as 0) +
                                        // radio_player_height. Example: 120 reported, 64 px dimen
                                        // → 184 px.
                                        com.dalvelin.app.new_pattern.common.ext.ViewExtKt.setBottomPadding
                                                (rv, (it != null ? it : 0) + playerHeight);
                                    }
                                    catch (Throwable e) {
                                    }

                                }

                                @Override
                                public Object invoke(Object value) {
                                    this.onHeightChanged((Integer) value);
                                    return Unit.INSTANCE;
                                }
                            }
                            activity.observePlayerHeight(new PlayerHeightCallback());
                        }
                    }
                });
            }
            else {
                // The view is already laid out, so the observer is registered at once instead of
                // waiting for a layout pass.
                FragmentActivity currentActivity = this.getActivity();
                MainActivity activity = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
                if (activity != null) {
                    final class PlayerHeightCallback extends Lambda implements Function1 {
                        PlayerHeightCallback() {
                            super(1);
                        }

                        /**
                         * Uses the same padding rule as the deferred branch: the reported height
                         * (null counts as 0) plus radio_player_height.
                         */
                        public final void onHeightChanged(Integer it) {
                            try {
                                int playerHeight = ResourceUtilsKt.getDimenPixelSize
                                        (R.dimen.radio_player_height);
                                RecyclerView rv = bindingOf(RadioCategoryFragment.this).recyclerView;
                                Intrinsics.checkNotNullExpressionValue(rv, "binding.recyclerView");
                                com.dalvelin.app.new_pattern.common.ext.ViewExtKt.setBottomPadding(rv, (it != null ? it : 0) + playerHeight);
                            }
                            catch (Throwable e) {
                            }

                        }

                        @Override
                        public Object invoke(Object value) {
                            this.onHeightChanged((Integer) value);
                            return Unit.INSTANCE;
                        }
                    }
                    activity.observePlayerHeight(new PlayerHeightCallback());
                }
            }
        }
    }

    /**
     * requireContext throws if the fragment is detached when the layout is set up; the grid's
     * out-of-bounds action is routed to onTopReached.
     */
    private final RadioGridLayoutManager createGridLayoutManager() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        RadioGridLayoutManager manager = new RadioGridLayoutManager(context, 2);
        final class TopReachedCallback extends Lambda implements Function0 {
            TopReachedCallback() {
                super(0);
            }

            public final void reportTopReached() {
                RadioCategoryFragment.onTopReached(RadioCategoryFragment.this);
            }

            @Override
            public Object invoke() {
                this.reportTopReached();
                return Unit.INSTANCE;
            }
        }
        manager.setOutOfBoundsAction(new TopReachedCallback());
        return manager;
    }

    /**
     * The anonymous manager needs the fragment instance so it can call onTopReached from focus
     * search.
     */
    private final LinearLayoutManager createLinearLayoutManager() {
        return new LinearLayoutManager(this.requireContext()) {
            // Moving focus up from the first row keeps the focus and reports the top edge.
            @Override
            public View onInterceptFocusSearch(View focused, int direction) {
                Intrinsics.checkNotNullParameter(focused, "focused");
                // If the position lookup or top-edge handling throws, the default focus search
                // result is used instead.
                try {
                    View result;
                    // Returning the focused view keeps focus on the first row.
                    if (this.getPosition(focused) == 0 && direction == View.FOCUS_UP) {
                        RadioCategoryFragment.onTopReached(RadioCategoryFragment.this);
                        result = focused;
                    }
                    else {
                        result = super.onInterceptFocusSearch(focused, direction);
                    }

                    return result;
                }
                catch (Throwable e) {
                    return super.onInterceptFocusSearch(focused, direction);
                }
            }
        };
    }

    /**
     * A static bridge that lets the layout-manager callbacks reach the private
     * notifyMainActivityIfTopLevel.
     */
    public static final void onTopReached(RadioCategoryFragment fragment) {
        fragment.notifyMainActivityIfTopLevel();
    }

    /**
     * Casts getBinding to this screen's binding type for the padding callbacks.
     */
    public static final FragmentRadioCategoryBinding bindingOf(RadioCategoryFragment fragment) {
        return (FragmentRadioCategoryBinding) fragment.getBinding();
    }

    /**
     * Forwards to dispatchAction, which is how CategoryClickHandler reaches the view model.
     */
    public static final void postAction(RadioCategoryFragment fragment, RadioCategoryAction action) {
        fragment.dispatchAction(action);
    }

    private final void showLoadFailed() {
        // requireContext throws if the fragment is no longer attached when the failure event
        // arrives.
        Toast.makeText(this.requireContext(), R.string.radio_category_get_failed, Toast.LENGTH_SHORT).show();
    }

    private final void notifyMainActivityIfTopLevel() {
        // Reads the parent id from the arguments on each call; createFromBundle throws
        // IllegalArgumentException if either argument is missing.
        long parentId = RadioCategoryFragmentArgs.factory
                .createFromBundle(this.requireArguments()).getParentId();
        // Only parent ids -1 and -2 pass the top-edge signal to notifyMainActivity; for any other
        // id the signal is dropped.
        if (parentId == -1L || parentId == -2L) {
            this.notifyMainActivity();
        }
    }

    @SuppressLint("NewApi")
    protected void renderState(RadioCategoryViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        FragmentRadioCategoryBinding binding = (FragmentRadioCategoryBinding) this.getBinding();
        // A literal title takes priority; the resource id is used only when the title is null, and
        // if both are null the toolbar receives null.
        String title = state.getTitle();

        if (title == null) {
            Number titleResId = state.getTitleResId();
            if (titleResId != null) {
                title = this.getString(titleResId.intValue());
            }
        }

        FragmentActivity currentActivity = this.getActivity();
        MainActivity activity = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
        if (activity != null) {
            activity.setToolbarTitle(title);
        }

        // Copies the categories into a new ArrayList, so the adapter holds its own list rather
        // than the state's.
        this.adapter.setNewInstance(new ArrayList(state.getCategories()));
        RecyclerView rv = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(rv, "recyclerView");
        // Each of the three views follows its own state flag, so the list, empty text and spinner
        // are shown or hidden independently of one another.
        ViewAnimationsKt.toggleVisibility(
                this.isResumed(), rv, state.isCategoriesListVisible(), true
                );
        AppCompatTextView emptyView = binding.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(emptyView, "emptyLayout");
        ViewAnimationsKt.toggleVisibility(
                this.isResumed(), emptyView, state.isEmptyCategoriesLayoutVisible(),
                true);
        ProgressBar progressBar = binding.loadingProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "loadingProgressBar");
        ViewAnimationsKt.toggleVisibility(this.isResumed(), progressBar, state.isLoadingShown(),
                true);
    }

    /**
     * Opens another instance of this screen with the chosen category as its parent; a null
     * parentName throws. Example: id 42 becomes parentId 42 in the bundle, so the new screen's
     * notifyMainActivityIfTopLevel does not notify.
     */
    public final void navigateToCategory(NavController navController, long categoryId, String parentName) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(parentName, "parentName");

        navController.navigate(R.id.radioCategoryFragment, new RadioCategoryFragmentArgs(categoryId, parentName)
                .toBundle());
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void handleEvent(MvvmEvent event) {
        // Bridges the untyped MvvmEvent callback to the typed overload; any other event type
        // throws ClassCastException.
        handleEvent((RadioCategoryEvent) event);
    }

    @Override
    public void render(MvvmState state) {
        // Bridges the untyped state callback to renderState; a state of another type throws
        // ClassCastException.
        renderState((RadioCategoryViewState) state);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views once the base class has torn the view down.
        this.clearViewCache();
    }

    /**
     * Each time the views are set up, shows MainActivity's bottom bar and toolbar and enables the
     * options menu.
     */
    @Override
    protected void initViews() {
        FragmentActivity currentActivity = this.requireActivity();
        MainActivity activity = (MainActivity) (!(currentActivity instanceof MainActivity) ? null : currentActivity);
        if (activity != null) {
            activity.setBottomBarVisible(true);
        }

        MainActivity mainActivity = (MainActivity) this.requireActivity();
        if (mainActivity != null) {
            mainActivity.setToolbarVisible(true);
        }
        this.setHasOptionsMenu(true);
    }

    @Override
    protected FragmentRadioCategoryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching the root to its container to the fragment framework.
        FragmentRadioCategoryBinding binding = FragmentRadioCategoryBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentRadioCategoryBin\u2026(inflater, parent, false)");
        return binding;
    }

    @Override
    protected RadioCategoryViewModel createViewModel() {
        // The store comes from this fragment through FragmentProvider, so the view model is scoped
        // to this fragment. Because the factory argument is null, the default factory from the
        // base class is used, and getValue creates the view model at once.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        return (RadioCategoryViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RadioCategoryViewModel.class),
                new ParentViewModelStoreProvider(ownerProducer), null).getValue();
    }

    protected void handleEvent(RadioCategoryEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // LoadFailedEvent is a singleton, so equality with INSTANCE identifies it; events of any
        // type not listed here are ignored.
        if (Intrinsics.areEqual(event, LoadFailedEvent.INSTANCE)) {
            showLoadFailed();
        } else if (event instanceof OpenRadioCategoryEvent) {
            NavController navController = NavHostFragment.findNavController(this);
            OpenRadioCategoryEvent it = (OpenRadioCategoryEvent) event;
            navigateToCategory(navController, it.getCategoryId(), it.getCategoryName());
        } else if (event instanceof OpenRadioEvent) {
            NavController navController = NavHostFragment.findNavController(this);
            OpenRadioEvent it = (OpenRadioEvent) event;
            // Radio screen navigation is delegated to RadioFragment's companion, which receives
            // the category id and name.
            RadioFragment.Companion.navigate(navController, it.getCategoryId(), it.getCategoryName());
        } else if (event instanceof SetupCategoriesRecyclerViewEvent) {
            applyLayoutMode((SetupCategoriesRecyclerViewEvent) event);
        }
    }

    /**
     * The Function1 given to the adapter; invoke casts the clicked value to RadioListItem and
     * wraps it in a CategoryClickedAction for the view model.
     */
    private final class CategoryClickHandler extends Lambda implements Function1 {

        public final void onCategoryClicked(RadioListItem it) {
            // A null item throws here before any action is dispatched.
            Intrinsics.checkNotNullParameter(it, "it");
            RadioCategoryFragment.postAction(RadioCategoryFragment.this, new CategoryClickedAction(it));
        }

        @Override
        public Object invoke(Object value) {
            this.onCategoryClicked((RadioListItem) value);
            return Unit.INSTANCE;
        }

        CategoryClickHandler() {
            super(1);
        }
    }

}
