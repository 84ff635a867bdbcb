package com.dalvelin.app.common.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvelin.app.common.ViewAnimationsKt
import com.dalvelin.app.favourites.ext.ViewVisibilityKt

/**
 * Shows the view when [visible], else removes it from the layout (GONE).
 */
fun View.showOrHide(visible: Boolean) = ViewVisibilityKt.setVisibleOrGone(this, visible)

/**
 * Only the bottom padding changes, in pixels; left, top and right keep their current values.
 */
fun View.setBottomPadding(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

/**
 * Shows or hides [view], fading when [animated]; a hidden view is GONE, or INVISIBLE when [gone]
 * is false.
 */
fun toggleVisibility(animated: Boolean, view: View, visible: Boolean, gone: Boolean = true) =
    ViewAnimationsKt.toggleVisibility(animated, view, visible, gone)

fun Fragment.hideKeyboard() = KeyboardUtilsKt.hideKeyboard(this)

/**
 * The adapter may be null; the receiver is passed on as it is.
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>?.setDiffCallback(callback: DiffUtil.ItemCallback<T>) =
    AdapterExtensionsKt.setDiffCallback(this, callback)
