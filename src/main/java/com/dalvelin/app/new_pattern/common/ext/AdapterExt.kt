/*
 * Lets Kotlin code give a BaseQuickAdapter its item differ, typed to the adapter's own item type.
 */
package com.dalvelin.app.new_pattern.common.ext

import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Makes setDiffNewData compare items with this callback. */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.applyDiffCallback(diffCallback: DiffUtil.ItemCallback<T>) {
    setDiffCallback(diffCallback)
}
