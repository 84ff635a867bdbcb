/*
 * Abstract base for fragments inside MainActivity. onCreate tints the status bar and logs the
 * class name, and onCreateView requires a NavController. onViewCreated then unhides the main bar,
 * creates a progress dialog helper and calls onFragmentReady, which defaults to setupContent.
 * onResume may notify the activity and turns on immersive mode, and onDetach hides any showing
 * dialog and drops the helper. Most activity helpers use a safe cast and do nothing for other
 * hosts, while getAdsLoader uses a hard cast.
 */
package com.dalvelin.app.old_pattern.core.platform

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import com.dalvelin.app.R
import com.dalvelin.app.favourites.ProgressDialogHelper
import com.dalvelin.app.favourites.ui.ext.log
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.dalvelin.app.old_pattern.features.main.MainActivity
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader

/**
 * Base Fragment class with helper methods for handling views.
 */
abstract class BaseMainFragment : BaseFragment(), LifecycleObserver {

    /**
     * The cast runs once, on first access, and needs an attached activity then. The result stays
     * cached even after detach.
     */
    private val activityLazy : BaseActivity by lazy { requireActivity() as BaseActivity }

    // dialog to show/hide
    private var dialogHolder : ProgressDialogHelper? = null

    /**
     * Calling setNotifyOnResume(false) before onResume stops onFragmentResumed from being sent.
     * Immersive mode is still set either way.
     */
    private var notifyOnResume = true

    // called at the end of onViewCreated()
    open fun onFragmentReady(savedInstanceState: Bundle?) = setupContent(savedInstanceState)

    /**
     * This is null before onViewCreated and again after onDetach.
     */
    protected val progressDialogHelper: ProgressDialogHelper? get() = dialogHolder

    protected fun setNotifyOnResume(yes: Boolean){
        notifyOnResume = yes
    }

    /**
     * Both this getter and activityBase return the same cached instance.
     */
    val baseActivity : BaseActivity get() = activityLazy

    val activityBase : BaseActivity get() = activityLazy

    fun getAdsLoader() : ImaAdsLoader?{
        // Throws ClassCastException if the host is not MainActivity, unlike the safe-cast helpers
        // below.
        val mainActv : MainActivity = requireActivity() as MainActivity
        return mainActv.getAdsLoader()
    }

    // hide main player controller bar
    fun hideMainBar(){
        (activity as? MainActivity)?.hideMainBar()
    }

    // show main player controller bar
    fun showMainBar(){
        (activity as? MainActivity)?.showMainBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tint the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = requireActivity().window
            window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
        // canonicalName is null for anonymous and local classes, so a fallback string is logged.
        log(this::class.java.canonicalName ?: "null")
    }

    override fun onDetach() {
        super.onDetach()
        // hide any showing dialog
        dialogHolder?.let {
            val dialog = it.dialog
            // The helper is only hidden when its dialog exists and is currently showing.
            if(dialog!=null && dialog.isShowing) {
                it.hide()
            }
        }
        // release dialog helper
        dialogHolder = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // fails early when no NavController can be found
        findNavController()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (baseActivity as MainActivity?)?.setMainBarHidden(false)
        // create dialog helper
        dialogHolder = ProgressDialogHelper()
        // hand over to the subclass
        onFragmentReady(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // provide resume notification
        if(notifyOnResume) (activity as? MainActivity)?.onFragmentResumed()
        (activity as? MainActivity)?.setImmersiveMode(true)
    }

    /**
     * Returns false when detached or when the host is not MainActivity.
     */
    fun isMainActivityReady() : Boolean = (activity as? MainActivity)?.isReady() ?: false

    /**
     * The call is silently dropped if the host is not MainActivity.
     */
    fun playChannel(readyUrl: String, channel: ChannelItem) {
        (activity as? MainActivity)?.playChannel(readyUrl, channel)
    }
}
