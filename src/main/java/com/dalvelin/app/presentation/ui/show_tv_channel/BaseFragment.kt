/*
 * Kotlin fragment base for the channel screen: layoutId is read during onCreateView, and initView
 * runs after the view is created.
 */
package com.dalvelin.app.presentation.ui.show_tv_channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvelin.app.common.base.BaseActivity
import com.dalvelin.app.ui.base.FragmentHost

/**
 * Base of this version's channel screen: inflates layoutId and hands the new view to initView.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Read on each view creation, so it must hold a valid layout before onCreateView runs.
     */
    abstract val layoutId: Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    /**
     * The host comes from FragmentHost.of rather than from a cast of requireActivity.
     */
    fun activityBase(): BaseActivity = FragmentHost.of(this)
}
