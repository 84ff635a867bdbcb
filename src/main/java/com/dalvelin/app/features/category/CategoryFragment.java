/*
 * Lists categories from CategoryViewModel and opens the channel list for a tapped category.
 * setupScreen reads the light-theme flag from the activity's private preferences, colors the root
 * layout, hides the back button, attaches a lazily built CategoryController to the RecyclerView
 * and calls observeCategories. Each emitted category list goes to the controller, with this
 * fragment set as its click listener. The view model is scoped to this fragment through
 * CategoryOwnerProducer and CategoryViewModelStoreProducer.
 */
package com.dalvelin.app.features.category;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.ViewIds;
import com.dalvelin.app.common.base.state.DataState;
import com.dalvelin.app.features.category.epoxy.CategoryController;
import com.dalvelin.app.old_pattern.core.platform.LiveDataExtKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CategoryFragment extends BaseFragment implements CategoryController.CategoryItemClickListener {
    private final int layoutRes = com.dalvelin.app.R.layout.fragment_category;
    /**
     * Set in setupScreen and read only when the lazy controller is created, so a controller keeps
     * the theme it saw at that moment.
     */
    private boolean lightTheme;
    private final Lazy viewModel;
    private final Lazy categoriesController;
    private HashMap viewCache;

    public CategoryFragment() {
        CategoryOwnerProducer ownerProducer = new CategoryOwnerProducer(this);
        // Scoped to this fragment's ViewModelStore; with a null factory producer the default
        // factory creates CategoryViewModel, whose constructor starts loading.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new CategoryViewModelStoreProducer(ownerProducer), null);
        final class ControllerFactory extends Lambda<CategoryController> implements Function0<CategoryController> {
            ControllerFactory() {
                super(0);
            }

            @Override
            public final CategoryController invoke() {
                return new CategoryController(lightTheme);
            }
        }
        // Built once per fragment instance, on the first getCategoriesController call, which
        // setupScreen makes only after assigning lightTheme.
        this.categoriesController = LazyKt.lazy(new ControllerFactory());
    }

    private final CategoryController getCategoriesController() {
        return (CategoryController) this.categoriesController.getValue();
    }

    private final CategoryViewModel getViewModel() {
        return (CategoryViewModel) this.viewModel.getValue();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rvCategories);
        recyclerView.setItemAnimator(null);
        // Asking for the adapter creates the controller if it does not exist yet.
        recyclerView.setAdapter(getCategoriesController().getAdapter());
    }

    private final void observeCategories() {
        final class CategoriesObserver extends Lambda implements Function1 {
            CategoriesObserver() {
                super(1);
            }

            public final void onStateChanged(DataState<? extends List<CategoryItem>> state) {
                // A null state is skipped; the handler receives only the data passed to onData.
                if (state != null) {
                    final class CategoriesHandler extends Lambda implements Function1 {
                        CategoriesHandler() {
                            super(1);
                        }

                        public final void showCategories(List<CategoryItem> it) {
                            // The listener is reassigned on every emission, before the list is
                            // applied.
                            getCategoriesController().setListener(CategoryFragment.this);
                            getCategoriesController().setData(it);
                        }

                        @Override
                        public Object invoke(Object o) {
                            showCategories((List) o);
                            return Unit.INSTANCE;
                        }
                    }
                    state.onData(new CategoriesHandler());
                }
            }

            @Override
            public Object invoke(Object o) {
                onStateChanged((DataState) o);
                return Unit.INSTANCE;
            }
        }
        // Observes with the view's lifecycle, so updates stop when the view is no longer active
        // and a rebuilt view observes once.
        LiveDataExtKt.observeLiveData(getViewLifecycleOwner(), getViewModel().getCategories(), new CategoriesObserver());
    }

    /**
     * Caches view lookups by id for the current view; with no root view it returns null and caches
     * nothing. A lookup that finds nothing stores null, so the next call searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onItemClick(CategoryItem categoryItem) {
        // bundleOf needs a value a Bundle can store, so CategoryItem must be Parcelable or
        // Serializable or this call throws.
        FragmentKt.findNavController(this).navigate(com.dalvelin.app.R.id.action_nav_category_to_nav_tv_channel, BundleKt.bundleOf(TuplesKt.to("category", categoryItem)));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void setupScreen(Bundle bundle) {
        SharedPreferences preferences;
        Activity activity = getActivity();
        // Everything below runs only when the activity and its preferences are available;
        // otherwise the screen is left unconfigured.
        if (activity != null && (preferences = activity.getPreferences(Context.MODE_PRIVATE)) != null) {
            boolean isLightTheme = preferences.getBoolean(getString(com.dalvelin.app.R.string.light_theme), false);
            // Assigned before setupRecyclerView, so a controller created there uses this theme.
            this.lightTheme = isLightTheme;
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(ViewIds.mainScreen);
            // Light theme gives light_gray, otherwise colorBlack.
            constraintLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), isLightTheme ? com.dalvelin.app.R.color.light_gray : com.dalvelin.app.R.color.colorBlack));
            setHasOptionsMenu(false);
            getHostActivity().setBackButtonVisible(false);
            setupRecyclerView();
            observeCategories();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so a recreated view is never served references into the destroyed
        // one.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the user orientation is requested again each time this screen
        // returns to the foreground.
        getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
