/*
 * Fragment base that inflates the subclass's layout without attaching it to the container and then
 * calls initView once the view exists.
 */
package com.dalvelin.app.presentation.ui.bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalvelin.app.common.base.BaseActivity;

/**
 * Base of this version's bookmarks screen: inflates getLayoutId() and hands the new view to
 * initView.
 */
public abstract class BaseBookmarkFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void clearFindViewByIdCache();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    public final BaseActivity getBaseActivity() {
        // Throws when the fragment is not attached, and fails with a cast error if the host is not
        // a BaseActivity.
        return (BaseActivity) requireActivity();
    }
}
