/*
 * Shows the TV program list. A RecyclerView is driven by a lazily created TvProgramController, and
 * the controller receives channel and program data from TvProgramViewModel through programsResult.
 * onFragmentCreated first applies the saved theme to the background, then attaches the adapter,
 * then starts observing. Each delivered result re-registers the fragment as the channel click
 * listener and passes the Pair to the controller. Tapping a channel navigates to the channel
 * screen with the ChannelItem in the arguments.
 */
package com.dalvelin.app.features.tv_program;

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

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.core.base.data.ResultCallback;
import com.dalvelin.app.features.channels.ChannelItem;
import com.dalvelin.app.features.tv_program.epoxy.TvProgramController;
import com.dalvelin.app.old_pattern.core.platform.LiveDataExtKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class TvProgramFragment extends BaseFragment implements TvProgramController.ChannelClickListener {
   private final int layoutId;
   /**
    * The controller belongs to the fragment object, not to its view, so it and its adapter survive
    * view recreation.
    */
   private final Lazy controllerDelegate;
   private HashMap viewCache;
   /**
    * The view model is resolved through TvFragmentProvider and TvViewModelStoreProvider, so it
    * lives in this fragment's own store.
    */
   private final Lazy viewModelDelegate;

   public TvProgramFragment() {
      this.layoutId = R.layout.fragment_tv_program;
      Function0 ownerProducer = new TvFragmentProvider(this);
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TvProgramViewModel.class), new TvViewModelStoreProvider(ownerProducer), null);
      this.controllerDelegate = LazyKt.lazy(ControllerFactory.INSTANCE);
   }

   private final TvProgramController getController() {
      return (TvProgramController)this.controllerDelegate.getValue();
   }

   private final TvProgramViewModel getViewModel() {
      return (TvProgramViewModel)this.viewModelDelegate.getValue();
   }

   private final void observeChannels() {
      final class ChannelsObserver extends Lambda implements Function1 {
         ChannelsObserver() {
            super(1);
         }

         public final void onChannelsResult(ResultCallback result) {
            // Null results are ignored, and the controller keeps whatever data it last received.
            if (result != null) {
               final class DataLoadedHandler extends Lambda implements Function1 {
                  DataLoadedHandler() {
                     super(1);
                  }

                  public final void onDataLoaded(Pair data) {
                     // The listener is set before setData so that items built from the new data
                     // report clicks to this fragment.
                     TvProgramFragment.this.getController().setListener(TvProgramFragment.this);
                     TvProgramFragment.this.getController().setData(data);
                  }

                  @Override
                  public Object invoke(Object data) {
                     this.onDataLoaded((Pair)data);
                     return Unit.INSTANCE;
                  }
               }

               // DataLoadedHandler expects a Pair of the channel list and the program map,
               // matching the type held by programsResult.
               result.handle(new DataLoadedHandler());
            }

         }

         @Override
         public Object invoke(Object result) {
            this.onChannelsResult((ResultCallback)result);
            return Unit.INSTANCE;
         }
      }

      // The observer is registered with this fragment as the lifecycle owner.
      LiveDataExtKt.observeLiveData(this, this.getViewModel().getProgramsResult(), new ChannelsObserver());
   }

   private final void setupRecyclerView() {
      RecyclerView recyclerView = (RecyclerView)this.getViewById(ViewIds.rvTvProgram);
      // With no item animator, rebuilt lists replace items without change animations.
      recyclerView.setItemAnimator(null);
      recyclerView.setAdapter(this.getController().getAdapter());
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public void onChannelClick(ChannelItem channel) {
      // The ChannelItem is put in the bundle under the key "channel". navigate throws
      // IllegalArgumentException if this action is not reachable from the current destination.
      FragmentKt.findNavController(this).navigate(R.id.action_nav_tv_program_to_showTvChannelFragment, BundleKt.bundleOf(new Pair[]{TuplesKt.to("channel", channel)}));
   }

   @Override
   public void onFragmentCreated(Bundle savedInstanceState) {
      getHostActivity().setMenuVisible(false);
      Activity activity = this.getActivity();
      if (activity != null) {
         // getPreferences reads the activity's private preferences file, and the theme flag
         // defaults to false, which gives the colorBlack background.
         SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
         if (preferences != null) {
            boolean isLight = preferences.getBoolean(this.getString(R.string.light_theme), false);
            ((ConstraintLayout)this.getViewById(ViewIds.mainContainer)).setBackgroundColor(ContextCompat.getColor(this.requireContext(), isLight ? R.color.light_gray : R.color.colorBlack));
            // The list is set up and observed only when the activity and its preferences are
            // available; otherwise the screen stays empty.
            this.setupRecyclerView();
            this.observeChannels();
         }
      }

   }

   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public void onResume() {
      super.onResume();
      // Let the screen follow the sensor in all four orientations
      getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
   }

   // Looks up views once and caches them by id until the view is destroyed
   public View getViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View result = cached;
      if (cached == null) {
         View root = this.getView();
         if (root != null) {
            cached = root.findViewById(id);
            result = cached;
            this.viewCache.put(id, cached);
         } else {
            result = null;
         }
      }

      return result;
   }
}
