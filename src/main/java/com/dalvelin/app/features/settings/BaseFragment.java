package com.dalvelin.app.features.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalvelin.app.ui.base.BaseActivity;
import com.dalvelin.app.util.CacheSession;

/**
 * Base of this version's settings screen: inflates getLayoutId() and hands the new view to
 * onFragmentCreated.
 */
public abstract class BaseFragment extends Fragment {
    private CacheSession cacheSession;

    public abstract int getLayoutId();

    public abstract void onFragmentCreated(Bundle savedInstanceState);

    public abstract void clearViewCache();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cacheSession = new CacheSession();
        onFragmentCreated(savedInstanceState);
    }

    public final BaseActivity getHostActivity() {
        return (BaseActivity) requireActivity();
    }

    /**
     * The progress shown while the cache is cleared; null before the view exists and after the
     * fragment is detached.
     */
    public final CacheSession getCacheSession() {
        return cacheSession;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (cacheSession != null) {
            cacheSession.finish();
        }
        cacheSession = null;
    }
}
