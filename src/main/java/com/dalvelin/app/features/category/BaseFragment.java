/*
 * Base fragment whose subclass names a layout and prepares the screen. onCreateView inflates the
 * layout, and onViewCreated passes the saved state to setupScreen once the view exists.
 * getHostActivity gives the host activity cast to the ui.base BaseActivity.
 */
package com.dalvelin.app.features.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalvelin.app.ui.base.BaseActivity;

/**
 * Base of this version's category screen: inflates getLayoutRes() and hands the new view to
 * setupScreen.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutRes();

    public abstract void setupScreen(Bundle savedInstanceState);

    public abstract void clearViewCache();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager attaches it.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the super call, once the view exists, with null on a first creation.
        setupScreen(savedInstanceState);
    }

    public final BaseActivity getHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is detached; a host of
        // another type gives ClassCastException.
        return (BaseActivity) requireActivity();
    }
}
