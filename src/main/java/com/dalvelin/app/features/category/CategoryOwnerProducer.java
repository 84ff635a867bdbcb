/*
 * Returns the fragment it was built with as a zero-argument Kotlin function; CategoryFragment uses
 * it as the owner source for CategoryViewModelStoreProducer.
 */
package com.dalvelin.app.features.category;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public CategoryOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
