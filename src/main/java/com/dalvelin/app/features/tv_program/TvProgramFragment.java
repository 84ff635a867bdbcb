package com.dalvelin.app.features.tv_program;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.core.base.data.ResultCallback;
import com.dalvelin.app.features.channels.ChannelItem;
import com.dalvelin.app.features.tv_program.epoxy.TvProgramController;

import java.util.HashMap;

import k.f_2;
import k.k_2;
import k.o;
import k.s;
import k.x.c.l_2;
import k.x.d.r;

/**
 * TV program screen: lists channels with their programs and navigates to a channel on click.
 */
public final class TvProgramFragment extends BaseFragment implements TvProgramController.ChannelClickListener {
   private final int layoutId;
   private final f_2 controllerDelegate;
   private HashMap viewCache;
   private final f_2 viewModelDelegate;

   public TvProgramFragment() {
      this.layoutId = R.layout.fragment_tv_program;
      k.x.c.a ownerProducer = (k.x.c.a)(new TvFragmentProvider(this));
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, r.a(TvProgramViewModel.class), (k.x.c.a)(new TvViewModelStoreProvider(ownerProducer)), (k.x.c.a)null);
      // One controller per fragment, created on first access.
      this.controllerDelegate = k.g_2.a((k.x.c.a)ControllerFactory.INSTANCE);
   }

   public static final TvProgramController access$getController(TvProgramFragment fragment) {
      return fragment.getController();
   }

   private final TvProgramController getController() {
      return (TvProgramController)this.controllerDelegate.getValue();
   }

   private final TvProgramViewModel getViewModel() {
      return (TvProgramViewModel)this.viewModelDelegate.getValue();
   }

   private final void observeChannels() {
      final class ChannelsObserver extends k.x.d.h_2 implements l_2 {
         ChannelsObserver() {
            super(1);
         }

         public final void onChannelsResult(ResultCallback result) {
            if (result != null) {
               final class DataLoadedHandler extends k.x.d.h_2 implements l_2 {
                  DataLoadedHandler() {
                     super(1);
                  }

                  public final void onDataLoaded(k_2 data) {
                     // The listener is set before the data so clicks on the new items reach this
                     // fragment.
                     TvProgramFragment.this.getController().setListener((TvProgramController.ChannelClickListener)TvProgramFragment.this);
                     TvProgramFragment.this.getController().setData(data);
                  }

                  @Override
                  public Object f(Object data) {
                     this.onDataLoaded((k_2)data);
                     return s.a;
                  }
               }

               result.handle(new DataLoadedHandler());
            }

         }

         @Override
         public Object f(Object result) {
            this.onChannelsResult((ResultCallback)result);
            return s.a;
         }
      }

      // Observes the programs store with this fragment as owner.
      f.a.c_2.a(this, this.getViewModel().getProgramsOf(), (l_2)(new ChannelsObserver()));
   }

   private final void setupRecyclerView() {
      RecyclerView recyclerView = (RecyclerView)this.getViewById(ViewIds.rvTvProgram);
      // Removing the item animator avoids change animations when data is replaced.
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
      // Passes the clicked channel under the key "channel" to the channel screen.
      FragmentKt.findNavController(this).navigate(R.id.action_nav_tv_program_to_showTvChannelFragment, d.g.m.a.a(new k_2[]{o.a("channel", channel)}));
   }

   @Override
   public void onFragmentCreated(Bundle savedInstanceState) {
      getHostActivity().setMenuVisible(false);
      Activity activity = this.getActivity();
      if (activity != null) {
         SharedPreferences preferences = activity.getPreferences(0);
         if (preferences != null) {
            // Setup runs only when the activity and its preferences are available; otherwise the
            // list is never bound.
            boolean isLight = preferences.getBoolean(this.getString(R.string.light_theme), false);
            ((ConstraintLayout)this.getViewById(ViewIds.mainContainer)).setBackgroundColor(d.g.h.a.d(this.requireContext(), isLight ? R.color.light_gray : R.color.colorBlack));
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
      getHostActivity().setRequestedOrientation(10);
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
