/*
 * Shows the saved favourite channels as a list and keeps them in the activity's private
 * preferences as a JSON array of ChannelItem. initView reads the theme flag, colours the screen,
 * attaches the controller's adapter, then decodes the stored string and posts it through the view
 * model. The observer hands each successful list to the controller. Each selection change and each
 * onStop encodes the controller's current data back under the same key. Views found through
 * getCachedView are cached per view hierarchy and dropped in onDestroyView.
 */
package com.dalvelin.app.presentation.ui.bookmark;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.common.base.data.Resource;
import com.dalvelin.app.features.channels.ChannelItem;
import com.dalvelin.app.old_pattern.core.platform.LiveDataExtKt;
import com.dalvelin.app.presentation.ui.tv_channel.epoxy.TvChannelsController;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class BookmarkFragment extends BaseBookmarkFragment implements TvChannelsController.Listener {

    /**
     * Set in initView and passed to the controller when the lazy controller is first built, so it
     * must be set before getController is first called.
     */
    private boolean lightTheme;
    private HashMap viewCache;
    private final int layoutResId;
    private final Lazy viewModel;
    /**
     * Created on first access, which initView reaches through setupRecyclerView only after
     * lightTheme is read.
     */
    private final Lazy controller;

    private final TvChannelsController getController() {
        return (TvChannelsController) this.controller.getValue();
    }

    private final BookmarkViewModel getViewModel() {
        return (BookmarkViewModel) this.viewModel.getValue();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(ViewIds.rvChannel);
        // With no item animator, data changes redraw rows without add, remove or change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.getController().getAdapter());
    }

    private final void observeChannels() {
        BookmarkViewModel viewModel = this.getViewModel();
        // A Json instance copied from the defaults with encodeDefaults off; that setting only
        // affects encoding.
        Json json = JsonKt.Json(Json.Default, FavouritesReadConfig.instance);
        KSerializer listSerializer = BuiltinSerializersKt.ListSerializer(ChannelItem.Companion.serializer());
        String string;
        SharedPreferences preferences;
        Activity activity = this.getActivity();
        // The stored string is used only when the activity, its preferences and the saved value
        // all exist, and the assignment inside the condition is what sets it. Otherwise the
        // empty_list resource string is decoded instead.
        if (activity != null && (preferences = activity.getPreferences(Context.MODE_PRIVATE)) != null && (string = preferences.getString(this.getString(R.string.favourite), this.getString(R.string.empty_list))) != null) {
            ;
        } else {
            string = this.getString(R.string.empty_list);
        }

        // Decoding runs synchronously before the observer is attached. A value that is not a JSON
        // list of ChannelItem makes decodeFromString throw.
        viewModel.setChannels((List) json.decodeFromString(listSerializer, string));
        LiveDataExtKt.observeLiveData(this, viewModel.getChannels(), new Function1() {
            public final void onResource(Resource resource) {
                if (resource != null) {
                    resource.onSuccess(new Function1() {
                        public final void onData(List<ChannelItem> data) {
                            // The listener is set on each successful emission, before the data, so
                            // clicks and selection changes reach this fragment.
                            BookmarkFragment.this.getController().setListener(BookmarkFragment.this);
                            BookmarkFragment.this.getController().setData(data, data);
                        }

                        @Override
                        public Object invoke(Object data) {
                            this.onData((List<ChannelItem>) data);
                            return Unit.INSTANCE;
                        }
                    });
                }

            }

            @Override
            public Object invoke(Object resource) {
                this.onResource((Resource) resource);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onChannelClicked(ChannelItem channel) {
        // The clicked channel reaches the detail screen under the "channel" argument key.
        NavHostFragment.findNavController(this).navigate(R.id.action_nav_bookmarks_to_showTvChannelFragment, BundleKt.bundleOf(TuplesKt.to("channel", channel)));
    }

    /**
     * Saves the whole current controller list on every selection change. commit writes
     * synchronously, so the value is on disk when it returns.
     */
    @Override
    public void onSelectionChanged(List<ChannelItem> channels) {
        Activity activity = this.getActivity();
        if (activity != null) {
            SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                Json json = JsonKt.Json(Json.Default, FavouritesWriteConfig.instance);
                KSerializer listSerializer = BuiltinSerializersKt.ListSerializer(ChannelItem.Companion.serializer());
                List data = this.getController().getData();
                // A null list is stored as an empty JSON array, which the next read decodes to no
                // channels.
                if (data == null) {
                    data = CollectionsKt.emptyList();
                }

                String encoded = json.encodeToString(listSerializer, data);
                editor.putString(this.getString(R.string.favourite), encoded);
                editor.commit();
            }
        }

    }

    @Override
    public void clearFindViewByIdCache() {
        // Called from onDestroyView so views from a destroyed hierarchy are not returned once the
        // view is recreated.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        if (activity != null) {
            SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
            if (preferences != null) {
                // This is the same preference key MainActivity toggles. The default false gives
                // the dark scheme, a black background.
                this.lightTheme = preferences.getBoolean(this.getString(R.string.light_theme), false);
                View mainScreen = this.getCachedView(ViewIds.mainScreen);
                int backgroundColor = ContextCompat.getColor(this.requireContext(), this.lightTheme ? R.color.light_gray : R.color.colorBlack);
                mainScreen.setBackgroundColor(backgroundColor);
                this.getBaseActivity().setBackButtonVisible(false);
                this.setupRecyclerView();
                // Follows setupRecyclerView so the adapter is attached before any data arrives.
                this.observeChannels();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Let the sensor choose any orientation on this screen.
        this.getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Persist the current favourites list.
        Activity activity = this.getActivity();
        if (activity != null) {
            SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                String key = this.getString(R.string.favourite);
                Json json = JsonKt.Json(Json.Default, FavouritesSaveConfig.instance);
                KSerializer listSerializer = BuiltinSerializersKt.ListSerializer(ChannelItem.Companion.serializer());
                // Repeats the save from onSelectionChanged, so preferences match the controller
                // whenever the fragment stops.
                List data = this.getController().getData();
                if (data == null) {
                    data = CollectionsKt.emptyList();
                }

                editor.putString(key, json.encodeToString(listSerializer, data));
                editor.commit();
            }
        }

    }

    /**
     * Returns the view for an id inside this fragment's view and caches each lookup. With no view
     * yet, or after it is gone, it returns null and caches nothing.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public BookmarkFragment() {
        super();
        this.layoutResId = R.layout.fragment_bookmarks;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from this fragment via FragmentProvider, so the view model is scoped to
        // this fragment, not the activity. The null factory argument keeps the default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        this.controller = LazyKt.lazy(new Function0() {
            @Override
            public final TvChannelsController invoke() {
                return new TvChannelsController(BookmarkFragment.this.lightTheme);
            }
        });
    }
}
