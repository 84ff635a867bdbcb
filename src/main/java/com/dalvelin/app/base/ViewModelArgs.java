/*
 * Zero-argument Kotlin function that returns the given view model's arguments bundle. When that
 * bundle is null it throws an IllegalStateException naming the view model, so a caller can rely on
 * a non-null bundle.
 */
package com.dalvelin.app.base;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelArgs extends Lambda<Bundle> implements Function0<Bundle> {
    final MvvmViewModel viewModel;

    public ViewModelArgs(MvvmViewModel mvvmViewModel) {
        super(0);
        this.viewModel = mvvmViewModel;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.viewModel.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ViewModel ");
        sb.append(this.viewModel);
        sb.append(" has null arguments");
        throw new IllegalStateException(sb.toString());
    }
}
