/*
 * Shows the TV channel list, limited to one category when one is passed in the arguments, and
 * keeps favourites as JSON in the activity preferences. It also hosts an ad WebView and a search
 * menu that filters the list as the user types. setupView reads the theme and sets the title, then
 * sets up the list and the ad, then starts observing the view model. The theme must be read before
 * the controller is first used, because the controller takes the theme once. When the reported
 * version differs from the installed one, the fragment offers an update: it downloads an APK from
 * Firebase Storage and opens it with the package installer.
 */
package com.dalvelin.app.presentation.ui.tv_channel

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.R
import com.dalvelin.app.ViewIds
import com.dalvelin.app.core.base.livedata.doIfSuccess
import com.dalvelin.app.old_pattern.core.platform.observeLiveData
import com.dalvelin.app.presentation.ui.category.CategoryItem
import com.dalvelin.app.presentation.ui.tv_channel.epoxy.TvChannelsController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.storage.FirebaseStorage
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class TvChannelFragment : BaseFragment(), TvChannelsController.Listener {

    override val layoutId = R.layout.fragment_tv_channel

    private val viewModel by viewModels<TvChannelViewModel>()
    /**
     * Set in setupView, and read only once, when the controller is created.
     */
    private var isLightTheme: Boolean = false
    /**
     * Created on first access, in setupRecyclerView, after setupView has loaded isLightTheme.
     * Later theme changes don't reach this instance.
     */
    private val controller by lazy { TvChannelsController(isLightTheme) }
    /**
     * Null when there is no category argument or it has another type. The full list is then shown
     * and the screen becomes the home screen.
     */
    private val category by lazy { arguments?.getSerializable("category") as? CategoryItem }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupAdView() {
        requireView().findViewById<WebView>(ViewIds.companionAdSlot).run {
            settings.run {
                javaScriptEnabled = true

                // Overview mode with a wide viewport scales the page to fit the slot width. Pinch
                // zoom works, but the on-screen zoom buttons stay hidden.
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }

            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // Set before loadUrl, so failures from the first load are reported too.
            webViewClient = AdWebViewClient()

            loadUrl("http://media.example/advert2.html")
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvChannel).run {
            // Turns off item change animations, so list rebuilds from the controller apply without
            // animating.
            itemAnimator = null
            adapter = controller.adapter
        }
    }

    private fun observeViewModel() {
        with(viewModel) {

            // The view model gets a permission helper tied to this fragment before any observer is
            // attached.
            setup(RxPermissions(this@TvChannelFragment))

            observeLiveData(channels()) {
                // Only successful results are handled. The listener is attached here, so clicks
                // and selection changes reach this fragment only after the first successful load.
                it?.doIfSuccess { items ->
                    controller.setListener(this@TvChannelFragment)
                    val json = Json { encodeDefaults = false }
                    val serializer = ListSerializer(ChannelItem.serializer())
                    // Favourites are kept as a JSON list in the activity preferences
                    val array = activity?.getPreferences(Context.MODE_PRIVATE)
                        ?.getString(
                            getString(R.string.favourite),
                            getString(R.string.empty_list)
                        )
                        ?: getString(R.string.empty_list)

                    // Throws if the stored string isn't a JSON list of ChannelItem. When no value
                    // is stored, the empty_list resource is decoded instead.
                    val favourite = json.decodeFromString(serializer, array)

                    category?.let { category ->
                        val list = mutableListOf<ChannelItem>()
                        for (item in items) {
                            // Keeps items whose categoryId list contains the category id widened
                            // to Long; a null list never matches. For example, category id 3 keeps
                            // an item with [1, 3] and drops one with [2] or null.
                            if (item.categoryId?.contains(category.id.toLong()) == true) list += item
                        }
                        controller.setData(list, favourite)
                    } ?: controller.setData(items, favourite)
                    onChannelsLoaded()
                }
            }

            observeLiveData(updates()) {
                it?.let { updates ->
                    try {
                        // Reads the installed versionName. The dialog appears on any difference,
                        // not only for a newer version: installed 1.2 against a reported 1.1 still
                        // prompts.
                        val info = requireContext().packageManager.getPackageInfo(
                            requireContext().packageName, 0
                        )
                        if (info.versionName != updates.version) {
                            val dialog = AlertDialog
                                .Builder(requireContext())
                                .setTitle(getString(R.string.warning))
                                .setMessage(getString(R.string.update_description))
                                .setPositiveButton(getString(R.string.update)) { dialog, _ ->
                                    downloadUpdate()
                                    dialog.dismiss()
                                }
                                .setNegativeButton(
                                    getString(R.string.cancel)
                                ) { dialog, _ -> dialog.dismiss() }
                                .show()

                            // Button colours are set after show(), because getButton only returns
                            // the buttons once the dialog has been shown.
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))

                            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // Thrown if this app's package can't be found by its own name; the version
                        // check is then skipped.
                        e.printStackTrace()
                    }
                }
            }

            observeLiveData(updateDownload()) {
                // Destructured into a status flag and the update info. Nothing happens when the
                // status is false.
                it?.let { (status, updates) ->
                    if (status) {
                        val storage = FirebaseStorage.getInstance()
                        val context = requireContext()
                        // The APK goes into the app's external files dir, named after the version:
                        // version 2.1 gives 2.1.apk.
                        val file = File(context.getExternalFilesDir(null), "${updates.version}.apk")
                        storage.getReferenceFromUrl(updates.file_path)
                            .getFile(file)
                            .addOnSuccessListener {
                                // File URIs may not be shared with other apps from Android 7.0 on
                                val uri: Uri
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    uri = Uri.fromFile(file)
                                } else {
                                    // The authority is the package name plus .provider. It must
                                    // match a FileProvider declared in the manifest with a path
                                    // that covers the external files dir.
                                    uri = FileProvider.getUriForFile(context,"${context.applicationContext.packageName}.provider", file)
                                }

                                val bundle = Bundle().apply {
                                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "TvChannel")
                                    // this@with is the view model, so SCREEN_CLASS holds the view
                                    // model's simple class name, not the fragment's.
                                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@with.javaClass.simpleName)
                                }
                                FirebaseAnalytics.getInstance(context).logEvent("user_updated", bundle)

                                // The read grant lets the installer open the content URI from
                                // FileProvider.
                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    setDataAndType(uri, "application/vnd.android.package-archive")
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                // Runs in the success callback, using the context captured when
                                // the download began.
                                context.startActivity(intent)

                            }
                            .addOnFailureListener { e -> e.printStackTrace() }
                    }
                }
            }
        }
    }

    /**
     * bundleOf accepts the channel only if ChannelItem is Serializable or Parcelable; otherwise it
     * throws.
     */
    override fun onChannelClicked(channel: ChannelItem) {
        findNavController().navigate(
            R.id.action_nav_tv_channel_to_showTvChannelFragment,
            bundleOf("channel" to channel)
        )
    }

    /**
     * Writes the controller's current data as JSON under the favourite key, or an empty list when
     * the data is null. The channels observer decodes this on the next load.
     */
    override fun onSelectionChanged(channels: List<ChannelItem>) {
        activity?.let {
            it.getPreferences(Context.MODE_PRIVATE)?.apply {
                val edit = edit()
                val json = Json { encodeDefaults = false }
                val serializer = ListSerializer(ChannelItem.serializer())
                val array = json.encodeToString(serializer, controller.data ?: listOf())
                edit.putString(getString(R.string.favourite), array)
                // commit writes to disk before returning, so the value is saved by the time it is
                // next read.
                edit.commit()
            }
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // All setup, including the list and the ad, runs only while the fragment is attached to an
        // activity; without one nothing is set up.
        activity?.let {
            it.getPreferences(Context.MODE_PRIVATE)?.apply {
                // This must come before setupRecyclerView, the first access to the controller.
                isLightTheme = getBoolean(getString(R.string.light_theme), false)
                requireView().findViewById<ConstraintLayout>(ViewIds.mainScreen).setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (isLightTheme) R.color.light_gray else R.color.colorBlack
                    )
                )
                setHasOptionsMenu(true)
                // With a category, the bar shows its title. Without one, the title is cleared and
                // the activity switches to home screen mode.
                category?.let { item ->
                    mainActivity().supportActionBar?.title = item.title
                } ?: run {
                    mainActivity().supportActionBar?.title = ""
                    mainActivity().setHomeScreen(true)
                }
                setupRecyclerView()
                setupAdView()
                observeViewModel()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        with(menu) {
            with(findItem(R.id.action_search)) {
                val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
                (actionView as SearchView?)?.apply {
                    setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
                }?.setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        // Every change, including clearing to empty, goes straight to the
                        // controller's filter.
                        override fun onQueryTextChange(query: String?): Boolean {
                            controller.setFilter(query)
                            return true
                        }

                        // Submitting clears the filter and collapses the view. Returning false
                        // lets SearchView run its default submit handling, which sends a search
                        // intent through the searchable info set above.
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            controller.setFilter(null)
                            (actionView as SearchView).run {
                                isIconified = true
                                clearFocus()
                            }
                            findItem(R.id.action_search).collapseActionView()
                            return false
                        }
                    }
                )
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the activity may rotate to any orientation the sensor
        // reports, reverse ones included.
        mainActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }
}
