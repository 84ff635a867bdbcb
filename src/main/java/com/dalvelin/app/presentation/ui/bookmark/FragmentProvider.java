/*
 * A function that returns the fragment it was built with. BookmarkFragment passes it to
 * ViewModelStoreProvider so the view model store is taken from that fragment.
 */
package com.dalvelin.app.presentation.ui.bookmark;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
