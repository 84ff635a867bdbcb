/*
 * Fragment base that inflates the layout named by layoutId in onCreateView and then calls
 * setupView from onViewCreated, once the view is in place.
 */
package com.dalvelin.app.presentation.ui.tv_channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvelin.app.presentation.MainActivity
import com.dalvelin.app.ui.base.FragmentHost

/**
 * Base of this version's channel list: inflates layoutId and hands the new view to setupView.
 */
abstract class BaseFragment : Fragment() {

    abstract val layoutId: Int

    abstract fun setupView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
    }

    /**
     * The host cast happens unchecked inside FragmentHost, so a host that is not a MainActivity
     * throws ClassCastException where the result is used.
     */
    fun mainActivity(): MainActivity = FragmentHost.of(this)
}
