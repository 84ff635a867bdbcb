/*
 * Shows the category list screen. It reads a light-theme flag from the activity's private
 * preferences, colors the root layout to match, and fills a RecyclerView through an Epoxy
 * controller whose adapter it attaches. A view model scoped to this fragment delivers categories
 * wrapped in a Resource. Each delivery hands the list to the controller and registers this
 * fragment as its click listener, and a click navigates onward with the chosen item. Views are
 * looked up through a cache that is emptied when the view is destroyed.
 */
package com.dalvelin.app.presentation.ui.category;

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
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.core.base.livedata.Resource;
import com.dalvelin.app.old_pattern.core.platform.LiveDataExtKt;
import com.dalvelin.app.presentation.ui.category.epoxy.CategoryController;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CategoryFragment extends BaseFragment implements CategoryController.CategoryClickListener {

    public CategoryFragment() {
        super();
        this.layoutId = R.layout.fragment_category;
        FragmentProvider provider = new FragmentProvider(this);
        // The view model lives in this fragment's own ViewModelStore, because FragmentProvider
        // returns the fragment itself. Passing null as the factory producer makes
        // createViewModelLazy fall back to the fragment's default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new ViewModelStoreProvider(provider), null);

        final class ControllerFactory extends Lambda<CategoryController> implements Function0<CategoryController> {
            ControllerFactory() {
                super(0);
            }

            @Override
            public final CategoryController invoke() {
                // isLight is read only when the lazy controller is first requested, not when the
                // fragment is built. setupView therefore sets the flag before setupRecyclerView
                // first touches the controller, and later changes to isLight never reach it.
                return new CategoryController(CategoryFragment.this.isLight);
            }
        }

        this.controller = LazyKt.lazy(new ControllerFactory());
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    private final CategoryViewModel getViewModel() {
        return (CategoryViewModel) this.viewModel.getValue();
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        if (activity != null) {
            // When the activity is gone or no preferences come back, the whole setup is skipped:
            // no background, no list and no observer.
            SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
            if (preferences != null) {
                // A missing entry counts as dark, so the background is black; true gives the light
                // gray one.
                boolean isLightTheme = preferences.getBoolean(this.getString(R.string.light_theme), false);
                this.isLight = isLightTheme;
                ConstraintLayout mainScreen = (ConstraintLayout) this.findCachedView(ViewIds.mainScreen);
                Context context = this.requireContext();
                mainScreen.setBackgroundColor(ContextCompat.getColor(context, isLightTheme ? R.color.light_gray : R.color.colorBlack));
                this.setHasOptionsMenu(false);
                this.getHostActivity().setBackButtonVisible(false);
                // The adapter is attached before observation starts, so the first delivered list
                // already has a RecyclerView to fill.
                this.setupRecyclerView();
                this.observeCategories();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops findCachedView from returning views of the destroyed
        // layout once a new view is created.
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is reapplied on every resume, so the host activity goes back to sensor-driven
        // rotation whenever this screen returns to the front.
        this.getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    private final CategoryController getLazyController() {
        return (CategoryController) this.controller.getValue();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.rvCategories);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.getLazyController().getAdapter());
    }

    private final void observeCategories() {
        final class CategoriesObserver extends Lambda implements Function1 {
            CategoriesObserver() {
                super(1);
            }

            /**
             * A null resource is ignored; otherwise the list reaches the inner consumer through
             * the resource's consume call.
             */
            public final void invoke(Resource<? extends List<CategoryItem>> resource) {
                if (resource != null) {
                    final class CategoryListConsumer extends Lambda implements Function1 {
                        CategoryListConsumer() {
                            super(1);
                        }

                        public final void invoke(List<CategoryItem> it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // The listener is set again on each delivery, before the data, so
                            // clicks on the newly built rows reach this fragment.
                            CategoryFragment.this.getLazyController().setListener(CategoryFragment.this);
                            CategoryFragment.this.getLazyController().setData(it);
                        }

                        @Override
                        public Object invoke(Object value) {
                            invoke((List) value);
                            return Unit.INSTANCE;
                        }
                    }

                    resource.consume(new CategoryListConsumer());
                }

            }

            @Override
            public Object invoke(Object value) {
                invoke((Resource) value);
                return Unit.INSTANCE;
            }
        }

        LiveDataExtKt.observeLiveData(this, this.getViewModel().getCategories(), new CategoriesObserver());
    }

    @Override
    public void onCategoryClicked(CategoryItem category) {
        Intrinsics.checkNotNullParameter(category, "category");
        // The clicked item is passed as the only navigation argument, under the key "category".
        NavHostFragment.findNavController(this).navigate(R.id.action_nav_category_to_nav_tv_channel, BundleKt.bundleOf(TuplesKt.to("category", category)));
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    private final int layoutId;
    private final Lazy viewModel;
    private final Lazy controller;
    private boolean isLight;
    private HashMap viewCache;

    // Looks up a view by id once and caches it until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // Integer ids are boxed as map keys. A cached null from a failed findViewById counts as a
        // miss and is looked up again.
        View view = (View) this.viewCache.get(id);
        View result;
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // Before the view exists, or after it is gone, there is no root, so null is
                // returned and nothing is cached.
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
            result = view;
        } else {
            result = view;
        }

        return result;
    }
}
