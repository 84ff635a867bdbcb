/*
 * Shows the channel list, narrowed to one category when a "category" argument is present, and
 * wires it to toolbar search, a grid/list switch, favourites stored in the activity's preferences,
 * and an in-app update flow. onFragmentReady posts the recycler setup and the view-model
 * subscriptions to the main looper, and channel lists then go to the controller together with the
 * decoded favourites. The update flow runs in a fixed order: a successful list triggers a version
 * check, the result may open a dialog, the dialog requests storage permission, and the permission
 * result starts a download that ends in installApk. Debounced search and the pro download run on
 * one coroutine scope, which onDetach cancels.
 */
package com.dalvelin.app.old_pattern.features.channels

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.ResourceIds
import com.dalvelin.app.R
import com.dalvelin.app.common.ext.dpToPxInt
import com.dalvelin.app.common.ext.showOrHide
import com.dalvelin.app.common.isPortrait
import com.dalvelin.app.common.toggleVisibility
import com.dalvelin.app.favourites.FavouriteChannels
import com.dalvelin.app.favourites.ext.withoutChannelId
import com.dalvelin.app.new_pattern.view.ChannelsLayoutManagerNew
import com.dalvelin.app.old_pattern.core.platform.observeLiveData
import com.dalvelin.app.old_pattern.features.category.CategoryItem
import com.dalvelin.app.old_pattern.features.channels.epoxy.ChannelsController
import com.dalvelin.app.old_pattern.features.channels.search.SearchHistoryAdapter
import com.dalvelin.app.old_pattern.features.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Acts as the controller's listener for favourite toggles and item clicks, but it is only
 * registered once the first successful channel list arrives.
 */
class ChannelsFragment : InjectableChannelsFragment(), ChannelsController.ChannelActionListener {

    override val layoutId: Int = R.layout.fragment_channels

    /**
     * requireView throws when the fragment has no view, so call this only while the view exists;
     * the download callbacks in updateToPro rely on that.
     */
    private fun showProgress(isVisible: Boolean) {
        val v = requireView().findViewById<FrameLayout>(ResourceIds.progressLayout)!!
        v.showOrHide(isVisible)
    }

    private val viewModel by viewModels<TvChannelViewModel>()
    private val controller by lazy { ChannelsController() }
    /**
     * Null when the argument is missing or not a CategoryItem. Null means the full unfiltered
     * list, an empty action bar title, and the exit dialog on back.
     */
    private val category by lazy {
        arguments?.getSerializable("category") as? CategoryItem
    }

    /**
     * A SupervisorJob keeps a failing child, such as the debounce or the pro download, from
     * cancelling the others. The Main dispatcher lets the children touch views directly.
     */
    private val parentJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + parentJob)
    /**
     * A history tap only fills in the query text. SearchView still reports that change to
     * onQueryTextChange, so the debounced filter runs for the chosen term.
     */
    private val searchHistoryAdapter = SearchHistoryAdapter { historyItem ->
        searchView?.setQuery(historyItem.term, false)
    }
    /**
     * Holds the single pending debounce, which submitSearch cancels before it starts a new one.
     */
    private var searchJob: Job? = null
    /**
     * Stays null until onCreateOptionsMenu has inflated the menu.
     */
    private var searchView: SearchView? = null
    private var layoutTypeMenuItem: MenuItem? = null

    @Suppress("DEPRECATION")
    private fun buildToolbarIcon(): Drawable? {
        val drawable = ContextCompat.getDrawable(requireContext(), viewModel.getViewType().iconRes) ?: return null
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return null
        val scaled = Bitmap.createScaledBitmap(bitmap, dpToPxInt(24), dpToPxInt(24), true)
        val tintedDrawable = BitmapDrawable(resources, scaled)
        val tintColor = ContextCompat.getColor(requireContext(), R.color.icon_primary)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tintedDrawable.setTint(tintColor)
        } else {
            tintedDrawable.mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }
        return tintedDrawable
    }

    /**
     * Only portrait phones use the view type's span count. Landscape and tablets fall back to the
     * channels_grid_span_count resource.
     */
    private fun getGridSpanCount(): Int =
        if (usesGridLayout()) viewModel.getViewType().spanCount else resources.getInteger(R.integer.channels_grid_span_count)

    /**
     * Returns a path, not a created directory, with a fresh random UUID as its name under the
     * app's external files dir, so a new download never reuses an old file.
     */
    private fun getDownloadDirectory(): File {
        val baseDir = requireContext().getExternalFilesDir(null)?.absolutePath ?: ""
        return File(baseDir, UUID.randomUUID().toString())
    }

    /**
     * Runs on first setup and again on every layout toggle. A new layout manager is built each
     * time so the span count matches the current view type. Nothing happens when the view is gone.
     */
    private fun setupRecyclerView() {
        view?.findViewById<RecyclerView>(ResourceIds.rvChannel)?.apply {
            layoutManager = ChannelsLayoutManagerNew(
                requireContext(), null, 0, 0
            ).apply {
                setSpanCount(getGridSpanCount())
                setOutOfBoundsAction { hideMainBar() }
            }
            // Item animations are turned off, so setData and setFilter updates redraw without
            // transitions.
            itemAnimator = null
            adapter = controller.adapter
        }
    }

    private fun observeViewModel() {
        // The RxPermissions instance is bound to this fragment, so the permission request later
        // started from the update dialog comes from here.
        viewModel.setRxPermission(com.tbruyelle.rxpermissions3.RxPermissions(this))
        observeLiveData(viewModel.channelItems) { channels ->
            channels?.ifSuccess { items ->
                controller.setListener(this@ChannelsFragment)

                // The favourites are read from the activity's private preferences, keyed by the
                // R.string.favourite text, with the empty_list string as the default. A malformed
                // stored value makes decodeFromString throw.
                val json = Json { encodeDefaults = false }
                val adapter = ListSerializer(ChannelItem.serializer())
                val favouritesJson: String = activity?.getPreferences(Context.MODE_PRIVATE)
                    ?.getString(getString(R.string.favourite), getString(R.string.empty_list))
                    ?: getString(R.string.empty_list)
                val currentFavourites = json.decodeFromString(adapter, favouritesJson)
                // A channel is kept only if its categoryId list contains the category id as a
                // Long. For example, with id 5, a channel with [2, 5] stays, while one with [2] or
                // a null list is dropped.
                category?.let { category ->
                    val categoryItems = items.filter { channel ->
                        channel.categoryId?.contains(category.id.toLong()) == true
                    }
                    controller.setData(categoryItems, currentFavourites)
                } ?: controller.setData(items, currentFavourites)

                // Every successful emission triggers another version check, and its result arrives
                // through updatesResult below.
                viewModel.checkAppVersion()
            }
        }

        observeLiveData(viewModel.updatesResult) { updates ->
            updates ?: return@observeLiveData

            if (updates.block_old_version) {
                (activity as? MainActivity)?.blockOldVersion()
            }

            // versionName is compared with the server version by plain string equality. Example:
            // installed "1.4" against "1.5" shows the generic warning. Installed "1.5" against
            // "1.5" shows the pro dialog only if pro updates are enabled, the pro URL is set, and
            // the pro package is missing. In every other case no dialog appears.
            try {
                val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
                val versionName = pInfo.versionName
                val needUpdateToPro = updates.pro_version_update_enabled &&
                    updates.pro_version.isNotEmpty() &&
                    !isProInstalled() &&
                    versionName == updates.version

                val title = if (needUpdateToPro) R.string.update_to_pro_title else R.string.warning
                val message = if (needUpdateToPro) R.string.update_to_pro_message else R.string.update_description

                if (versionName != updates.version || needUpdateToPro) {
                    val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
                    builder.setTitle(getString(title))
                        .setMessage(getString(message))
                        .setPositiveButton(getString(R.string.update), { dialog, _ ->
                            viewModel.requestStoragePermission()
                            dialog.dismiss()
                        })
                        .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Raised if the lookup of this app's own package info fails. No dialog is shown in
                // that case.
                e.printStackTrace()
            }
        }

        observeLiveData(viewModel.permissionUpdates) { updatePermissionChecker ->
            updatePermissionChecker ?: return@observeLiveData

            // Destructures into the grant flag and the Updates that the dialog acted on.
            val (isGranted, updates) = updatePermissionChecker

            // updateToPro runs first. When pro updates are enabled and the pro URL is set, it
            // starts the pro download and returns true, so the Firebase Storage APK below is
            // skipped. It checks only those two fields, not the version or whether pro is
            // installed.
            if (isGranted && !updateToPro(updates)) {
                val storage = FirebaseStorage.getInstance()
                // The file is named after the server version, so a second download of the same
                // version writes to the same path.
                val localFile = File(requireContext().getExternalFilesDir(null), updates.version + ".apk")

                val storageReference = storage.getReferenceFromUrl(updates.file_path)
                storageReference.getFile(localFile).addOnSuccessListener {
                    try {
                        val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            Uri.fromFile(localFile)
                        } else {
                            FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().applicationContext.packageName + ".provider",
                                localFile
                            )
                        }

                        // The analytics event is logged before the installer is launched, so it
                        // records an attempted install rather than a finished one.
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "TvChannel")
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, viewModel::class.java.simpleName)
                        FirebaseAnalytics.getInstance(requireContext()).logEvent("user_updated", bundle)

                        installApk(uri)
                    } catch (throwable: Throwable) {
                        // failures while starting the install are ignored
                    }
                }.addOnFailureListener {
                    // ignore
                }
            }
        }
    }

    /**
     * The channels-screen flag and the bottom padding observer are set up at once. The rest is
     * posted to the main looper with a 0 delay, so it runs after the current message and is
     * skipped if the fragment has been detached by then.
     */
    override fun onFragmentReady(savedInstanceState: Bundle?) {
        (baseActivity as MainActivity?)?.setChannelsScreenShown(true)
        setupBottomPadding()
        Handler(Looper.getMainLooper()).postDelayed({

            if (isDetached) return@postDelayed

            setHasOptionsMenu(true)
            // A category screen shows the category's title. The root list clears the title and
            // forces the action bar visible.
            category?.let {
                baseActivity.supportActionBar?.title = it.title
            } ?: run {
                baseActivity.supportActionBar?.title = ""
                baseActivity.showActionBar(true)
            }

            setupRecyclerView()
            observeViewModel()
        }, 0)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupBottomPadding() {
        val mainActivity = baseActivity as MainActivity?
        mainActivity?.observeBottomBarHeight { bottomBarPadding ->
            bottomBarPadding ?: return@observeBottomBarHeight
            // Null heights are ignored. Each new bottom bar height replaces only the bottom
            // padding.
            val list = view?.findViewById<RecyclerView?>(ResourceIds.rvChannel) ?: return@observeBottomBarHeight
            val paddingLeft = list.paddingLeft
            val paddingTop = list.paddingTop
            val paddingRight = list.paddingRight
            val paddingBottom = bottomBarPadding
            // Обновляем только нижний паддинг, остальные значения остаются без изменений
            list.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

            val rvChannel = view?.findViewById<RecyclerView?>(ResourceIds.rvChannel) ?: return@observeBottomBarHeight
            // With clipping off, the list scrolls under the bottom bar while its last item can
            // still scroll fully into view above it.
            rvChannel.clipToPadding = false
        }
    }

    /**
     * Looks up a fixed package name, and only a NameNotFoundException counts as not installed.
     */
    private fun isProInstalled(): Boolean {
        val packageManager = requireContext().packageManager

        return try {
            packageManager.getPackageInfo(
                "com.dalvelin.pro",
                PackageManager.GET_ACTIVITIES
            )

            true
        } catch (exception: PackageManager.NameNotFoundException) {

            false
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                category?.let {
                    findNavController().navigateUp()
                    return
                } ?: run {
                    val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
                    builder.setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.exit_from_app))
                        .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                            dialog.dismiss()
                            viewModel.stopPlayback()
                            activity?.finishAffinity()
                        }
                        .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_channels, menu)
        // Assumes current activity is the searchable activity
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // searchView is set only when the action view is a SearchView, so every later use is
        // null-safe.
        searchView = (searchItem.actionView as SearchView?)?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        }
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Every change, including clearing the text to empty, goes through the debounce. A
            // null text is ignored.
            override fun onQueryTextChange(text: String?): Boolean {
                text?.let { submitSearch(it) }
                return true
            }

            // Submitting clears the filter and collapses the search field. Returning false lets
            // SearchView continue with its default submit handling.
            override fun onQueryTextSubmit(text: String?): Boolean {
                controller.setFilter(null)
                searchView?.setIconified(true)
                searchView?.clearFocus()
                menu.findItem(R.id.action_search).collapseActionView()
                return false
            }
        })
        // The lambda builds a listener and calls it at once. Closing turns search mode off and
        // re-evaluates the layout toggle, and returning false lets the default close proceed.
        searchView?.setOnCloseListener {
            object : SearchView.OnCloseListener {
                override fun onClose(): Boolean {
                    viewModel.setSearchEnabled(false)
                    updateMenuVisibility()
                    return false
                }
            }.onClose()
        }
        // Opening search turns search mode on, which hides the layout toggle.
        searchView?.setOnSearchClickListener {
            viewModel.setSearchEnabled(true)
            updateMenuVisibility()
        }

        // The toggle is always shown as an action when visible, and its icon reflects the current
        // view type.
        layoutTypeMenuItem = menu.findItem(R.id.action_channel_list_type_icon)?.apply {
            icon = buildToolbarIcon()
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                toggleListType()
                true
            }
        }
        updateMenuVisibility()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun usesGridLayout(): Boolean {
        // Grid switching applies only in portrait on devices where channels_is_tablet is false.
        return isPortrait(requireContext()) && !resources.getBoolean(R.bool.channels_is_tablet)
    }

    private fun updateMenuVisibility() {
        // The toggle is hidden while searching and whenever the grid mode is not in use. It does
        // nothing until the menu item exists.
        layoutTypeMenuItem?.isVisible = !viewModel.getSearchEnabled() && usesGridLayout()
    }

    /**
     * The view type must change before setupRecyclerView runs, because the new span count and icon
     * are read from the view model.
     */
    private fun toggleListType() {
        viewModel.toggleViewType()
        setupRecyclerView()
        layoutTypeMenuItem?.icon = buildToolbarIcon()
    }

    private fun setupSearchHistory() {
        requireView().findViewById<RecyclerView>(ResourceIds.searchHistoryRv)!!.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = searchHistoryAdapter
        }
    }

    /**
     * Debounces by 400 ms. Typing "n", "ne", "new" with short pauses cancels the first two jobs,
     * so only "new" is saved to history and applied as the filter.
     */
    private fun submitSearch(term: String) {
        searchJob?.cancel()
        searchJob = scope.launch {
            delay(400)
            if (isActive) {
                viewModel.saveSearchTerm(term)
                controller.setFilter(term)
            }
        }
    }

    /**
     * NEW_TASK is set because the start goes through a Context. The read grant lets the installer
     * open the content Uri made by FileProvider.
     */
    private fun installApk(uri: Uri) {
        val installApkIntent = Intent(Intent.ACTION_VIEW)
        installApkIntent.setDataAndType(uri, "application/vnd.android.package-archive")
        installApkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        requireContext().startActivity(installApkIntent)
    }

    private fun updateToPro(updates: Updates): Boolean {
        // Returns true as soon as the download is launched, not when it finishes. The caller uses
        // that value only to skip the other download.
        if (updates.pro_version_update_enabled && updates.pro_version.isNotEmpty()) {
            scope.launch {
                // The path is a fresh UUID, so the exists check only matters if that name happens
                // to be taken.
                val file = getDownloadDirectory()
                if (file.exists()) {
                    file.delete()
                }
                // The progress overlay is shown before the download and hidden in onFinish.
                // Progress updates are ignored.
                showProgress(true)
                // On failure, messages longer than 40 characters are cut to their first 39 for
                // analytics. A 50-character message becomes 39 characters, while a 40-character
                // one is sent whole. The full throwable still goes to Crashlytics.
                viewModel.downloadFileUseCase.download(
                    url = updates.pro_version,
                    filePath = file.absolutePath,
                    onProgress = { bytesTransferred: Long, totalByteCount: Long ->
                    },
                    onSuccess = {
                        val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            Uri.fromFile(file)
                        } else {
                            FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().applicationContext.packageName + ".provider",
                                file
                            )
                        }
                        installApk(uri)
                    },
                    onFailure = { throwable ->
                        Toast.makeText(requireContext(), "Не удалось скачать Pro версию", Toast.LENGTH_SHORT).show()
                        FirebaseAnalytics.getInstance(requireContext()).logEvent(
                            "update_to_pro_failed",
                            bundleOf(
                                "error" to if ((throwable.message?.length ?: 0) > 40)
                                    throwable.message?.substring(0, 39) else throwable.message,
                                "localized" to if ((throwable.message?.length ?: 0) > 40)
                                    throwable.localizedMessage?.substring(0, 39) else throwable.localizedMessage,
                            )
                        )
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                    },
                    onFinish = {
                        showProgress(false)
                    },
                )
            }

            return true
        }

        return false
    }

    /**
     * The stored favourites are reloaded, and a new set is built from them. A selected value of
     * true adds the item, while false or null removes every entry with its channel id. Duplicates
     * collapse only as far as ChannelItem's equality allows. The list is written back under the
     * same key that observeViewModel reads.
     */
    override fun onSelectionChanged(categoryFavouriteChannels: List<ChannelItem>, item: ChannelItem) {
        activity?.let { activity ->
            activity.getPreferences(Context.MODE_PRIVATE)?.run {
                val prefEditor = edit()

                val favourites = FavouriteChannels.load(activity)?.toHashSet() ?: hashSetOf()
                val updated = if (item.selected == true) {
                    hashSetOf<ChannelItem>().apply {
                        addAll(favourites)
                        add(item)
                    }
                } else {
                    hashSetOf<ChannelItem>().apply {
                        addAll(favourites.withoutChannelId(item.id))
                    }
                }

                val favouriteJson = run {
                    val json = Json { encodeDefaults = false }
                    val adapter = ListSerializer(ChannelItem.serializer())
                    json.encodeToString(adapter, updated.toList())
                }
                prefEditor.putString(getString(R.string.favourite), favouriteJson)
                // commit writes synchronously, so the preferences are updated before this method
                // returns.
                prefEditor.commit()
            }
        }
    }

    /**
     * On any failure the navigation is logged, recorded, and tried exactly once more with the same
     * arguments. A second failure propagates to the caller.
     */
    override fun onItemClicked(channel: ChannelItem) {
        try {
            findNavController().navigate(
                R.id.channelFragment,
                bundleOf(
                    "channel" to channel,
                    "category" to category,
                )
            )
        } catch (throwable: Throwable) {
            Log.d("ChannelsFragment", "itemClicked failed", throwable)
            FirebaseCrashlytics.getInstance().recordException(throwable)

            findNavController().navigate(
                R.id.channelFragment,
                bundleOf(
                    "channel" to channel,
                    "category" to category,
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they stop with the view and are re-added when
        // the view is recreated.
        viewModel.searchHistory.observe(viewLifecycleOwner) { terms ->
            searchHistoryAdapter.submitList(terms)
        }
        viewModel.emptyStateVisible.observe(viewLifecycleOwner) { isVisible ->
            toggleVisibility(false, requireView().findViewById<RecyclerView>(ResourceIds.searchHistoryRv)!!, isVisible)

        }
        // updateMenuVisibility does nothing here if the menu has not been created yet.
        // onCreateOptionsMenu calls it again.
        setupSearchHistory()
        updateMenuVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the orientation to the user's setting and shows the action bar and
        // bottom navigation.
        baseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
        baseActivity.showActionBar(true)
        (activity as? MainActivity)?.setBottomNavigationVisible(true)
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling the SupervisorJob stops any pending debounce and a running pro download.
        // Launches on this scope after this point are cancelled immediately.
        parentJob.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
