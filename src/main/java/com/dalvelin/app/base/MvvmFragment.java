/*
 * Base fragment that wires a view binding and a view model into one loop. The binding is built in
 * onCreateView and dropped in onDestroyView. The view model is built in onViewCreated, which
 * subscribes render to its state and handleEvent to its events before initViews and onInit run.
 * Actions go back to the model through dispatchAction. When the host is MainActivity, onResume and
 * notifyMainActivity also report to it.
 */
package com.dalvelin.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.dalvelin.app.old_pattern.features.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class MvvmFragment<VB extends ViewBinding, VM extends MvvmViewModel<VS, VE, VA>, VS extends MvvmState, VE extends MvvmEvent, VA extends MvvmAction> extends Fragment {
    private VB binding;
    private HashMap viewCache;

    private VM viewModel;

    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws instead of
     * returning null.
     */
    protected final VB getBinding() {
        VB vb = binding;
        if (vb != null) {
            return vb;
        }
        throw new IllegalStateException("ViewBinding is not initialized");
    }

    protected abstract VM createViewModel();

    protected abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void render(VS state);

    protected abstract void handleEvent(VE event);

    protected abstract void initViews();

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Needs onViewCreated to have run first, since a missing view model throws here; the
     * MainActivity calls happen only if the host is of that type.
     */
    @Override
    public void onResume() {
        super.onResume();
        VM vm = viewModel;
        if (vm != null) {
            vm.onResume();
            MainActivity mainActivity;
            FragmentActivity activity = getActivity();
            FragmentActivity fragmentActivity = null;
            if (!(activity instanceof MainActivity)) {
                activity = null;
            }
            mainActivity = (MainActivity) activity;
            if (mainActivity != null) {
                mainActivity.onFragmentResumed();
            }
            FragmentActivity activity2 = getActivity();
            if (activity2 instanceof MainActivity) {
                fragmentActivity = activity2;
            }
            MainActivity activity3 = (MainActivity) fragmentActivity;
            if (activity3 != null) {
                activity3.setFragmentVisible(true);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(pInflater, "inflater");
        binding = createBinding(pInflater, pContainer);
        return binding.getRoot();
    }

    /**
     * The binding is cleared so the fragment holds no views after they are destroyed, which is why
     * getBinding throws from here until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Observers are attached before onInit so that any state or event the model emits while
        // starting reaches render or handleEvent. Both use the view lifecycle owner, so they stop
        // when the view is destroyed.
        viewModel = createViewModel();
        VM vm = viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        vm.getState().observe(getViewLifecycleOwner(), new Observer<VS>() {
            @Override
            public void onChanged(VS state) {
                render(state);
            }
        });
        vm = viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        vm.getEvents().observe(getViewLifecycleOwner(), new Observer<VE>() {
            @Override
            public void onChanged(VE event) {
                handleEvent(event);
            }
        });
        initViews();
        vm = viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        vm.onInit();
    }

    /**
     * Keeps the original keys and also nests the whole bundle under "bundleArgs", the key
     * MvvmViewModel.getArguments reads from its SavedStateHandle. Example: arguments {id=5} become
     * {id=5, bundleArgs={id=5}}. A null bundle is passed through unchanged.
     */
    @Override
    public void setArguments(Bundle arguments) {
        if (arguments != null) {
            Bundle bundleArgs = new Bundle(arguments);
            bundleArgs.putBundle("bundleArgs", arguments);
            arguments = bundleArgs;
        }
        super.setArguments(arguments);
    }

    /**
     * Throws if called before onViewCreated has created the view model.
     */
    protected final void dispatchAction(VA action) {
        Intrinsics.checkNotNullParameter(action, "action");
        VM vm = viewModel;
        if (vm != null) {
            vm.onAction(action);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
    }

    /**
     * Does nothing when the host activity is not MainActivity or the fragment is detached.
     */
    public final void notifyMainActivity() {
        MainActivity mainActivity;
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainActivity)) {
            activity = null;
        }
        mainActivity = (MainActivity) activity;
        if (mainActivity != null) {
            mainActivity.onFragmentNotify();
        }
    }
}
