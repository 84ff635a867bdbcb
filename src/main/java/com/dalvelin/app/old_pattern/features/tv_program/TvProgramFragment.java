/*
 * Shows the TV program list. A RecyclerView is driven by a TvProgramController and fed by
 * TvProgramViewModel's live pair of channels and program map. Clicking a channel navigates to the
 * channel screen. The view model and controller are both built lazily on first access.
 * setupContent attaches the controller's adapter and then starts observing, and each delivered
 * data pair sets the listener and pushes the data into the controller. Views are looked up through
 * a per-id cache that onDestroyView clears.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.R;
import com.dalvelin.app.ResourceIds;
import com.dalvelin.app.old_pattern.core.platform.LiveDataExtKt;
import com.dalvelin.app.old_pattern.core.platform.resource.LiveResource;
import com.dalvelin.app.old_pattern.features.channels.ChannelItem;
import com.dalvelin.app.old_pattern.features.tv_program.epoxy.TvProgramController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TvProgramFragment extends TvProgramHiltBase implements TvProgramController.ChannelClickListener {
    /**
     * Per-id view cache, emptied in onDestroyView so a recreated view is searched afresh.
     */
    private HashMap viewCache;
    /**
     * Resolved from this fragment's own ViewModelStore through TvProgramFragmentStore.
     */
    private final kotlin.Lazy viewModelLazy;
    /**
     * Lives as long as the fragment instance, so a recreated RecyclerView is given the same
     * controller's adapter.
     */
    private final kotlin.Lazy controllerLazy;

    public TvProgramFragment() {
        TvProgramFragmentOwner owner = new TvProgramFragmentOwner(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TvProgramViewModel.class), new TvProgramFragmentStore(owner), null);
        this.controllerLazy = LazyKt.lazy(ControllerProvider.instance);
    }

    private final void setupRecycler() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.rvTvProgram);
        // With no item animator, data updates redraw without change animations.
        recyclerView.setItemAnimator(null);
        // Needs the fragment's view to exist, so it must run after the view is created, as it does
        // from setupContent.
        recyclerView.setAdapter(requireController().getAdapter());
    }

    private final void observeData() {
        // Every resource the live data delivers goes to ProgramsObserver while this fragment
        // observes.
        LiveDataExtKt.observeLiveData(this, requireViewModel().getProgramsLiveData(), new ProgramsObserver());
    }

    private final TvProgramController requireController() {
        return (TvProgramController) this.controllerLazy.getValue();
    }

    private final TvProgramViewModel requireViewModel() {
        return (TvProgramViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onChannelClick(ChannelItem channel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
        // The clicked channel goes into the arguments bundle under the key channel for the channel
        // destination.
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .navigate(R.id.channelFragment, androidx.core.os.BundleKt.bundleOf(TuplesKt.to("channel", channel)));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv_program;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        getBaseActivity().setBackButtonVisible(false);
        setupRecycler();
        observeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so returning to this screen lets it rotate freely with the sensor,
        // including reverse orientations.
        getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Same lookup as SupportFragment's cache: a cached view, else a search of the root view, and
     * null without caching when there is no view.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(resId);
            this.viewCache.put(resId, view);
        }
        return view;
    }

    /**
     * Receives each LiveResource. A null resource is ignored; otherwise the data observer is
     * handed to resource.ifSuccess.
     */
    final class ProgramsObserver extends Lambda implements Function1 {
        ProgramsObserver() {
            super(1);
        }

        public final void onResult(LiveResource<? extends Pair<? extends List<ChannelItem>, ? extends Map<String, ? extends List<ProgramItem>>>> resource) {
            if (resource != null) {
                resource.ifSuccess(new ProgramsDataObserver());
            }
        }

        public final class ProgramsDataObserver extends Lambda implements Function1 {
            ProgramsDataObserver() {
                super(1);
            }

            public final void onData(Pair<? extends List<ChannelItem>, ? extends Map<String, ? extends List<ProgramItem>>> data) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
                // The listener is set before the data on every update, so clicks on the freshly
                // bound rows reach this fragment.
                requireController().setListener(TvProgramFragment.this);
                requireController().setData(data);
            }

            @Override
            public Object invoke(Object obj) {
                onData((Pair) obj);
                return Unit.INSTANCE;
            }
        }

        @Override
        public Object invoke(Object obj) {
            onResult((LiveResource) obj);
            return Unit.INSTANCE;
        }
    }
}
