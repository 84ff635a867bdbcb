/*
 * Shows the user's favourite channels and keeps them as a JSON list in the activity's private
 * preferences under the favourite string key. setupScreen reads the light-theme flag, colors the
 * root layout, attaches a lazily built ChannelsController to the RecyclerView and calls
 * observeChannels. observeChannels decodes the saved list, pushes it into the fragment-scoped
 * BookmarkViewModel and renders each emitted list. The selection is written back whenever the
 * controller reports a change and again in onStop, and a tapped channel opens the channel screen.
 */
package com.dalvelin.app.features.bookmark;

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
import com.dalvelin.app.features.channels.ChannelItem;
import com.dalvelin.app.features.channels.epoxy.ChannelsController;
import com.dalvelin.app.features.MainActivity;
import com.dalvelin.app.old_pattern.core.platform.LiveDataExtKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class BookmarkFragment extends BaseFragment implements ChannelsController.ChannelActionListener {
    private final int layoutRes = com.dalvelin.app.R.layout.fragment_bookmarks;
    /**
     * Set in setupScreen; the controller factory reads it only once, when the lazy controller is
     * created, so later changes do not reach an existing controller.
     */
    private boolean lightTheme;
    /**
     * Fragment-scoped BookmarkViewModel, created on the first getValue call.
     */
    private final Lazy viewModel;
    private final Lazy channelsController;
    /**
     * Maps a view id to its looked-up View; created on the first findViewCached call and emptied
     * in onDestroyView.
     */
    private HashMap viewCache;

    public BookmarkFragment() {
        BookmarkOwnerProducer ownerProducer = new BookmarkOwnerProducer(this);
        // The owner producer returns this fragment, so the store producer yields this fragment's
        // own ViewModelStore; with a null factory producer the default factory creates the view
        // model.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkViewModel.class), new BookmarkViewModelStoreProducer(ownerProducer), null);
        final class ControllerFactory extends Lambda<ChannelsController> implements Function0<ChannelsController> {
            ControllerFactory() {
                super(0);
            }

            @Override
            public final ChannelsController invoke() {
                // Captures the lightTheme value at the moment of creation.
                return new ChannelsController(lightTheme);
            }
        }
        // Built once per fragment instance, on the first getChannelsController call; setupScreen
        // assigns lightTheme before setupRecyclerView makes that call.
        this.channelsController = LazyKt.lazy(new ControllerFactory());
    }

    private final ChannelsController getChannelsController() {
        return (ChannelsController) this.channelsController.getValue();
    }

    private final BookmarkViewModel getViewModel() {
        return (BookmarkViewModel) this.viewModel.getValue();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rvChannel);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(getChannelsController().getAdapter());
    }

    private final void observeChannels() {
        BookmarkViewModel viewModel = getViewModel();
        // A new Json instance is built on each call, copying Json.Default and applying
        // BookmarkLoadConfig.
        Json json = JsonKt.Json(Json.Default, BookmarkLoadConfig.INSTANCE);
        KSerializer serializer = BuiltinSerializersKt.ListSerializer(ChannelItem.Companion.serializer());
        Activity activity = getActivity();
        SharedPreferences preferences;
        String string;
        // Saved favourites are kept as JSON in the activity preferences.
        if (activity == null || (preferences = activity.getPreferences(Context.MODE_PRIVATE)) == null
                || (string = preferences.getString(getString(com.dalvelin.app.R.string.favourite),
                getString(com.dalvelin.app.R.string.empty_list))) == null) {
            // Fallback when there is no activity, no preferences or no stored value; the
            // empty_list resource string must itself parse as a JSON list of channel items,
            // because decodeFromString throws on anything else.
            string = getString(com.dalvelin.app.R.string.empty_list);
        }
        // Loads the saved favourites into the view model before the observer below is attached.
        viewModel.updateFavourites((List) json.decodeFromString(serializer, string));
        final class FavouritesObserver extends Lambda implements Function1 {
            FavouritesObserver() {
                super(1);
            }

            public final void onStateChanged(DataState<? extends List<ChannelItem>> state) {
                // A null state is skipped; only the data passed to onData reaches the handler.
                if (state != null) {
                    final class FavouritesHandler extends Lambda implements Function1 {
                        FavouritesHandler() {
                            super(1);
                        }

                        public final void showChannels(List<ChannelItem> data) {
                            // The listener is set again on every emission, before the new data is
                            // applied.
                            getChannelsController().setListener(BookmarkFragment.this);
                            getChannelsController().setData(data, data);
                        }

                        @Override
                        public Object invoke(Object o) {
                            showChannels((List) o);
                            return Unit.INSTANCE;
                        }
                    }
                    state.onData(new FavouritesHandler());
                }
            }

            @Override
            public Object invoke(Object o) {
                onStateChanged((DataState) o);
                return Unit.INSTANCE;
            }
        }
        // The fragment itself, not its view lifecycle, is the lifecycle owner of this
        // subscription.
        LiveDataExtKt.observeLiveData(this, viewModel.getFavourites(), new FavouritesObserver());
    }

    /**
     * Looks a view up once per id and then reuses it; with no root view it returns null and caches
     * nothing. Example: the first call for rvChannel runs findViewById and stores the result, and
     * later calls return that View until clearViewCache.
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
    public void onChannelSelectionChanged(List<ChannelItem> list, ChannelItem channelItem) {
        SharedPreferences preferences;
        Activity activity = getActivity();
        if (!(activity == null || (preferences = activity.getPreferences(Context.MODE_PRIVATE)) == null)) {
            SharedPreferences.Editor edit = preferences.edit();
            Json json = JsonKt.Json(Json.Default, BookmarkSaveConfig.INSTANCE);
            KSerializer serializer = BuiltinSerializersKt.ListSerializer(ChannelItem.Companion.serializer());
            List<ChannelItem> selectedChannelsData = getChannelsController().getSelectedChannelsData();
            // No selection is saved as an empty JSON array rather than being skipped.
            if (selectedChannelsData == null) {
                selectedChannelsData = CollectionsKt.emptyList();
            }
            edit.putString(getString(com.dalvelin.app.R.string.favourite), json.encodeToString(serializer, selectedChannelsData));
            // commit writes synchronously, so the preferences are updated before this callback
            // returns.
            edit.commit();
        }
    }

    @Override
    public void onChannelClick(ChannelItem channelItem) {
        // bundleOf accepts only values a Bundle can hold, so ChannelItem must be Parcelable or
        // Serializable or this call throws.
        FragmentKt.findNavController(this).navigate(com.dalvelin.app.R.id.action_nav_bookmarks_to_showTvChannelFragment, BundleKt.bundleOf(TuplesKt.to("channel", channelItem), TuplesKt.to("openedFromFavourites", true)));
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
        MainActivity mainActivity = (MainActivity) getHostActivity();
        if (mainActivity != null) {
            mainActivity.setAdsVisible(false);
        }
        Activity activity = getActivity();
        // Theme, list and observation are set up only when the activity and its preferences exist;
        // otherwise the screen is left unconfigured.
        if (activity != null && (preferences = activity.getPreferences(Context.MODE_PRIVATE)) != null) {
            boolean isLightTheme = preferences.getBoolean(getString(com.dalvelin.app.R.string.light_theme), false);
            // Assigned before setupRecyclerView, which may create the controller that reads it.
            this.lightTheme = isLightTheme;
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(ViewIds.mainScreen);
            constraintLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), isLightTheme ? com.dalvelin.app.R.color.light_gray : com.dalvelin.app.R.color.colorBlack));
            getHostActivity().setBackButtonVisible(false);
            setupRecyclerView();
            observeChannels();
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
        // Requests the user's orientation whenever this screen comes back to the foreground.
        getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public void onStop() {
        SharedPreferences preferences;
        super.onStop();
        Activity activity = getActivity();
        // Writes the current selection on every stop, under the same key as
        // onChannelSelectionChanged, so it is stored even without a change callback.
        if (activity != null && (preferences = activity.getPreferences(Context.MODE_PRIVATE)) != null) {
            SharedPreferences.Editor edit = preferences.edit();
            String string = getString(com.dalvelin.app.R.string.favourite);
            Json json = JsonKt.Json(Json.Default, BookmarkStopConfig.INSTANCE);
            KSerializer serializer = BuiltinSerializersKt.ListSerializer(ChannelItem.Companion.serializer());
            List<ChannelItem> selectedChannelsData = getChannelsController().getSelectedChannelsData();
            if (selectedChannelsData == null) {
                selectedChannelsData = CollectionsKt.emptyList();
            }
            edit.putString(string, json.encodeToString(serializer, selectedChannelsData));
            edit.commit();
        }
    }
}
