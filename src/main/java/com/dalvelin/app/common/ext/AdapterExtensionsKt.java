/*
 * Installs a DiffUtil item callback on a BaseQuickAdapter by wrapping it in a
 * BrvahAsyncDifferConfig, which the adapter then uses to diff its list updates.
 */
package com.dalvelin.app.common.ext;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterExtensionsKt {
    public static final <T, VH extends BaseViewHolder> void setDiffCallback(BaseQuickAdapter<T, VH> adapter,
                                                                            final DiffUtil.ItemCallback<T> mDiffCallback) {
        Intrinsics.checkNotNullParameter(mDiffCallback, "mDiffCallback");
        // The callback is checked first, so a null callback throws even when the adapter is null;
        // a null adapter is otherwise skipped silently.
        if (adapter != null) {
            adapter.setDiffConfig(new BrvahAsyncDifferConfig.Builder<T>(mDiffCallback).build());
        }
    }
}
