package com.dalvelin.app.old_pattern.features.channel.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvelin.app.old_pattern.core.platform.BaseActivity
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.dalvelin.app.old_pattern.features.main.MainActivity

/**
 * Base of this version's channel screen: inflates layoutId, hands the new view to
 * onViewCreated(savedInstanceState), and reaches the main activity's picture-in-picture player.
 */
abstract class BaseViewFragment : Fragment() {

    abstract val layoutId: Int

    /**
     * An overload, not the framework's onViewCreated(View, Bundle), which calls it after super.
     */
    abstract fun onViewCreated(savedInstanceState: Bundle?)

    /**
     * The cast runs on every access and throws when detached or when the host is not a
     * BaseActivity.
     */
    val activityBase: BaseActivity get() = requireActivity() as BaseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    /**
     * Null when detached or hosted elsewhere, so the picture-in-picture calls then do nothing.
     */
    private fun mainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Whether the main activity's picture-in-picture player holds a stream.
     */
    fun isPipActive(): Boolean = mainActivity()?.hasPipPlayer() ?: false

    /**
     * Hands the stream over to the main activity's picture-in-picture player.
     */
    fun startPipPlayer(url: String, channel: ChannelItem) {
        mainActivity()?.showPipPlayer(url, channel)
    }

    /**
     * Closes the picture-in-picture player, so that this screen plays the stream again.
     */
    fun initializePlayer() {
        // Only asks MainActivity to close its picture-in-picture player; no player is built here.
        mainActivity()?.closePipPlayer()
    }
}
