/*
 * Fragment base for the category screen. It calls setupView after the superclass has handled the
 * created view, passing the saved state through unchanged.
 */
package com.dalvelin.app.presentation.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalvelin.app.common.base.BaseActivity;

/**
 * Base of this version's category screen: inflates getLayoutId() and hands the new view to
 * setupView.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void setupView(Bundle savedInstanceState);

    public abstract void clearViewCache();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is returned unattached, and the fragment manager places it in the
        // container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(savedInstanceState);
    }

    public final BaseActivity getHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is detached; a host that
        // is not a BaseActivity gives a ClassCastException.
        return (BaseActivity) requireActivity();
    }
}
