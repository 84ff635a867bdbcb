/*
 * Runs the app's main screen: a navigation host with toolbar, side drawer and bottom bar, a
 * collapsible radio player drawn from MainViewModel's radioPlayerState, a draggable
 * picture-in-picture video player driven by pipPlayerState, and a banner ad web view next to a
 * VAST ads loader. Every navigation change runs four updaters in turn. Together they pick the
 * bottom bar tab, the toolbar title, the navigation icon with the drawer lock, and the drawer's
 * menu entries from the destination and its arguments. The ad URLs load asynchronously from
 * onCreate into companion fields, which initAdsLoader and reloadAds read later. All coroutines run
 * on a main-thread scope that onDestroy cancels.
 */
package com.dalvelin.app.old_pattern.features.main

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.get
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvelin.app.R
import com.dalvelin.app.favourites.Preference
import com.dalvelin.app.core.utils.ext.findNavigationIcon
import com.dalvelin.app.core.utils.ext.getScreenSize
import com.dalvelin.app.core.utils.ext.setVisibleOrGone
import com.dalvelin.app.core.utils.ext.setVisibleOrInvisible
import com.dalvelin.app.new_pattern.features.radio.RadioFragmentArgs
import com.dalvelin.app.new_pattern.features.radio_category.RadioCategoryFragmentArgs
import com.dalvelin.app.new_pattern.model.ads.AdsHelper
import com.dalvelin.app.news.model.NewsFirebase
import com.dalvelin.app.radio.model.RadioStation
import com.dalvelin.app.new_pattern.model.entity.screen.menu.MenuItemScreen
import com.dalvelin.app.theme.ThemeManager
import com.dalvelin.app.download.ads.GetAdsUrlsUseCase
import com.dalvelin.app.news.MarkNewsWatchedUseCase
import com.dalvelin.app.news.NewsFetchUseCase
import com.dalvelin.app.di.presenters.RadioVolumeReader
import com.dalvelin.app.di.presenters.RadioVolumeWriter
import com.dalvelin.app.di.presenters.FavouritesTitleProvider
import com.dalvelin.app.mvvm.menu.MenuAdapter
import com.dalvelin.app.new_pattern.utils.SongNameFetcher
import com.dalvelin.app.new_pattern.utils.copyToClipboard
import com.dalvelin.app.new_pattern.utils.ext.containsDestination
import com.dalvelin.app.new_pattern.utils.ext.getDimenPixelSize
import com.dalvelin.app.new_pattern.utils.ext.popBackStackAll
import com.dalvelin.app.new_pattern.utils.ext.setHeight
import com.dalvelin.app.new_pattern.utils.ext.setWidth
import com.dalvelin.app.new_pattern.utils.isPortrait
import com.dalvelin.app.new_pattern.utils.loadImage
import com.dalvelin.app.mapper.RadioStationMapper
import com.dalvelin.app.old_pattern.core.platform.BaseActivity
import com.dalvelin.app.old_pattern.core.platform.hide
import com.dalvelin.app.old_pattern.core.platform.onClick
import com.dalvelin.app.old_pattern.core.platform.show
import com.dalvelin.app.old_pattern.core.platform.withMessage
import com.dalvelin.app.old_pattern.core.platform.withTitle
import com.dalvelin.app.old_pattern.features.channel.utils.AdClickOpener
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Assertions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Receives station picks as RadioStationListener, and acts as Player.EventListener on each
 * picture-in-picture player that startPlayer builds and registers it with.
 */
class MainActivity : MainActivityMembers(), RadioStationListener, Player.EventListener {

    /**
     * Parent of every coroutine launched here, the ad URL load and the song-name fetch. onDestroy
     * cancels it, which also cancels any of those still pending.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Shares the activity scope. loadAdsWebView resets it and passes it the banner web view's
     * page-finished and error callbacks.
     */
    private val adsHelper = AdsHelper(scope)

    /**
     * Resolved on first access, which happens in onCreate through observePipState, so it binds to
     * this activity's view model store.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    /**
     * This and the other lateinit use cases below are never assigned in this class. They must be
     * set before the methods that read them run, or the read throws.
     */
    lateinit var getRadioFavouritesNameUseCase: FavouritesTitleProvider

    lateinit var getAdsUrlsUseCase: GetAdsUrlsUseCase
    lateinit var getNewsUseCase: NewsFetchUseCase
    lateinit var watchNewsUseCase: MarkNewsWatchedUseCase
    /**
     * Invoked after the picture-in-picture close button releases the player. Any throwable it
     * raises is caught and ignored.
     */
    var backCallback: (() -> Unit)? = null
    lateinit var saveLastRadioVolumeUseCase: RadioVolumeWriter
    lateinit var getLastRadioVolumeUseCase: RadioVolumeReader
    private val audioManager: AudioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Read and written through the Preference delegate under this key, with default -1. Both null
     * and -1 make applyPipResizeMode fall back to RESIZE_MODE_FIT.
     */
    var playerLastResizeMode: Int? by Preference("playerLastResizeMode", -1)
    private lateinit var navController: NavController
    private val menuAdapter = MenuAdapter()
    private var player: SimpleExoPlayer? = null
    private var adsLoader: ImaAdsLoader? = null
    /**
     * Set on a touch-down in the ad web view and cleared in onResume. Only while it is true does a
     * page start in that view get sent to the browser.
     */
    private var userTouchedAds = false
    /**
     * Stays -1 until a station is chosen or a bitrate is picked in the dialog. It appears in the
     * radio menu label and is passed to RadioStationMapper for every playlist it maps.
     */
    private var selectedBitrate = -1
    /**
     * Holds at most one song-name fetch at a time, because a new copy request cancels the previous
     * one.
     */
    private var songNameJob: Job? = null
    private var isVolumeVisible = false
    /**
     * Offset from the view's position to the finger's raw screen point at touch-down. Moves add it
     * back, so the grabbed spot stays under the finger.
     */
    private var pipDragX = 0f
    private var pipDragY = 0f
    /**
     * Time of the last touch-down; an up within 150 ms of it counts as a tap.
     */
    private var lastTouchDownTime = 0L
    /**
     * Time of the previous tap; 0 means no tap is waiting for a partner.
     */
    private var lastTapTime = 0L
    private var isPipEnlarged = false
    private var pipWidthAnimator: ValueAnimator? = null
    private var pipHeightAnimator: ValueAnimator? = null
    /**
     * Stays 0 until initAdsLoader first runs, so isAdReloadDue is true on the first getAdsLoader
     * call and that call builds the loader.
     */
    private var adsLoadTime = 0L

    /**
     * Replaces adsLoader with a loader for the current vastUrl and restarts the reload clock. A
     * tapped ad opens its click URL through AdClickOpener. A failed ad-break fetch logs an
     * analytics event with an empty bundle. Every other event type is ignored.
     */
    private fun initAdsLoader() {
        adsLoader = ImaAdsLoader.Builder(this)
            .setAdEventListener { adsEvent ->
                when (adsEvent.type) {
                    AdEvent.AdEventType.TAPPED -> {
                        adsLoader?.apply {
                            // Inside apply, this is the ImaAdsLoader, which AdClickOpener gets
                            // together with the activity.
                            AdClickOpener().openAdClickUrl(this@MainActivity, this)
                        }
                    }
                    AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                        val params = Bundle()
                        Firebase.analytics.logEvent("Vast_ad_problem", params)
                    }
                    else -> Unit
                }
            }
            .setPlayAdBeforeStartPosition(true)
            .buildForAdTag(Uri.parse(vastUrl))

        // Marks when this loader was built; once more than 180000 ms pass, getAdsLoader builds a
        // new one.
        adsLoadTime = System.currentTimeMillis()
    }

    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever it sets is in place before the base activity's
        // setup and the layout inflation below.
        ThemeManager.applyNightMode()
        super.onCreate(savedInstanceState)

        Firebase.analytics

        setContentView(R.layout.activity_main)
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(myToolbar)
        // Must come after setContentView, because nav_host_fragment lives in that layout.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // After a hardware volume key, both seek bars resync with the system. The
        // picture-in-picture bar reads the player's stream type, or the music stream when no
        // player exists, and the radio bar always reads the music stream.
        setVolumeKeyListener(object : BaseActivity.VolumeKeyListener {
            override fun onVolumeKey() {
                volumeSeekBar.progress = audioManager.getStreamVolume(player?.audioStreamType ?: AudioManager.STREAM_MUSIC)
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                radioPlayerVolumeSeekBar.progress = volume
            }
        })
        // These observers are registered now, so any state the view model already holds is
        // rendered once the activity starts.
        observePipState()
        setupRadioPlayer()
        // Defers the news check by 200 ms on the main looper and skips it if the activity was
        // destroyed in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isDestroyed) {
                return@postDelayed
            }
            fetchNews()
        }, 200)

        // Each tab goes through navigateTo; the radio tab always opens the full list with
        // categoryId -1. Returning true lets the tab show as selected.
        bottomNav.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_channels -> navigateTo(R.id.channelsFragment)
                R.id.action_radio -> navigateTo(
                    R.id.radioFragment,
                    RadioFragmentArgs(-1L, getString(R.string.radio_all)).toBundle(),
                )
                R.id.action_settings -> navigateTo(R.id.settingsFragment)
            }
            true
        }
        // An empty reselect listener means tapping the current tab again does nothing, instead of
        // running the selection listener.
        bottomNav.setOnNavigationItemReselectedListener { }

        // Runs on every destination change, and the order matters: the toolbar icon is set before
        // the menu entries are rebuilt for the same destination and arguments.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            updateBottomNavSelection(destination)
            updateToolbarTitle(destination)
            updateToolbarForDestination(destination, arguments)
            updateMenuItems(destination, arguments)
        }
        setupMenu()
        setupAdsUrls()
        setupPipTouch()
    }

    /**
     * Only the three tab destinations change the highlight; any other destination returns early
     * and keeps the previous tab lit. Setting selectedItemId fires the selection listener, but
     * navigateTo then returns at once because the destination is already current, so no loop
     * starts.
     */
    private fun updateBottomNavSelection(destination: NavDestination) {
        val selectedId = when (destination.id) {
            R.id.channelsFragment -> R.id.action_channels
            R.id.radioFragment -> R.id.action_radio
            R.id.settingsFragment -> R.id.action_settings
            else -> return
        }
        bottomNav.selectedItemId = selectedId
    }

    @SuppressLint("RestrictedApi")
    private fun updateToolbarTitle(destination: NavDestination) {

        // The image container shows only on the channels screen, where the text title is blanked
        // instead.
        setImageContainerVisible(destination.id == R.id.channelsFragment)

        // Destinations not listed here return without touching the title, so they keep whatever
        // was last set, for example through setToolbarTitle.
        val resId = when (destination.id) {
            R.id.radioSearchFragment -> R.string.radio_search_title
            R.id.categoriesFragment -> R.string.category
            R.id.bookmarkFragment -> R.string.bookmarks
            R.id.channelsFaqFragment -> R.string.channels_faq_title
            R.id.nav_support -> R.string.support
            R.id.settingsFragment -> R.string.settings_title
            R.id.channelsFragment -> {
                toolbar.title = ""
                return
            }
            else -> return
        }
        toolbar.setTitle(resId)
    }

    /**
     * Channel-group destinations always get the menu icon, which opens the drawer. Radio
     * destinations get it only at the top level. For example, radioFragment with categoryId 5
     * makes isRadioDestinationUnavailable true, so it falls to the else branch, which shows the
     * back arrow, locks the drawer and returns before the drawer is unlocked.
     */
    private fun updateToolbarForDestination(destination: NavDestination, arguments: Bundle?) {
        when {
            destination.id in channelsMenuIds() -> {
                toolbar.setNavigationIcon(R.drawable.ic_menu)
                toolbar.setNavigationOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
            }
            destination.id in radioMenuIds()
                    && !isRadioCategoryWithParent(arguments)
                    && !isRadioDestinationUnavailable(arguments) -> {
                toolbar.setNavigationIcon(R.drawable.ic_menu)
                toolbar.setNavigationOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
            }
            else -> {
                showBackNavigation()
                setDrawerEnabled(false)
                return
            }
        }
        setDrawerEnabled(true)
    }

    /**
     * The drawer list is rebuilt on every change and is empty outside the channel and radio
     * groups.
     */
    private fun updateMenuItems(destination: NavDestination, arguments: Bundle?) {
        menuAdapter.setList(
            when (destination.id) {
                in channelsMenuIds() -> channelMenuItems()
                in radioMenuIds() -> radioMenuItems(arguments)
                else -> arrayListOf()
            }
        )
    }

    /**
     * Does nothing when the target is already current. When containsDestination reports the
     * target, it calls popBackStackAll with inclusive false instead of navigate, so args only take
     * effect when a fresh navigate happens.
     */
    private fun navigateTo(destinationId: Int, args: Bundle? = null) {
        if (navController.currentDestination?.id == destinationId) {
            return
        }
        if (navController.containsDestination(destinationId)) {
            navController.popBackStackAll(destinationId, inclusive = false)
        } else {
            navController.navigate(destinationId, args)
        }
    }

    private fun showBackNavigation() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }
    }

    /**
     * ViewGroup.get throws IndexOutOfBoundsException when the list has no child views yet.
     */
    private fun focusMenu() {
        menuAdapter.recyclerView[0].requestFocus()
    }

    /**
     * LOCKED_CLOSED both closes the drawer and stops swipes from opening it.
     */
    override fun setDrawerEnabled(isEnable: Boolean) {
        drawerLayout.setDrawerLockMode(
            if (isEnable) DrawerLayout.LOCK_MODE_UNLOCKED
            else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    /**
     * Each entry is marked selected when it matches the current destination; setupMenu's click
     * handler ignores selected entries.
     */
    private fun channelMenuItems(): ArrayList<MenuItemScreen> {
        val isChannels = navController.currentDestination?.id == R.id.channelsFragment
        val isCategories = navController.currentDestination?.id == R.id.categoriesFragment
        val isBookmarks = navController.currentDestination?.id == R.id.bookmarkFragment
        val isChannelsFaq = navController.currentDestination?.id == R.id.channelsFaqFragment
        return arrayListOf(
            MenuItemScreen(R.id.channelsFragment, R.string.channels_title, R.drawable.ic_tv, isChannels),
            MenuItemScreen(R.id.categoriesFragment, R.string.category, R.drawable.ic_category, isCategories),
            MenuItemScreen(R.id.bookmarkFragment, R.string.radio_category_favourites, R.drawable.ic_star_empty, isBookmarks),
            MenuItemScreen(R.id.channelsFaqFragment, R.string.channels_faq_menu_title, R.drawable.ic_description, isChannelsFaq)
        )
    }

    private fun channelsMenuIds() = listOf(
        R.id.channelsFragment,
        R.id.categoriesFragment,
        R.id.bookmarkFragment,
        R.id.channelsFaqFragment
    )

    /**
     * Destinations that count as radio top level for the toolbar icon and the drawer menu.
     */
    private fun radioMenuIds() = listOf(R.id.radioFragment, R.id.radioCategoryFragment)

    /**
     * The list and favourites entries both target radioFragment and differ only in categoryId, -1
     * for the list and -2 for favourites. isRadio excludes favourites, so only one of them is
     * highlighted. Every entry pops the stack down to channelsFragment, keeping it, before
     * navigating.
     */
    private fun radioMenuItems(arguments: Bundle?): ArrayList<MenuItemScreen> {
        val isFavourites = isFavouritesSelected(arguments)
        val isRadio =
            navController.currentDestination?.id == R.id.radioFragment
                    && !isFavourites
        val radioIcon = MenuItemScreen(
            R.id.radioFragment,
            R.string.radio_title,
            R.drawable.ic_radio,
            isRadio,
            RadioFragmentArgs(-1, getString(R.string.radio_all)).toBundle(),
            NavOptions.Builder().setPopUpTo(R.id.channelsFragment, false).build()
        )

        val isCategory = navController.currentDestination?.id == R.id.radioCategoryFragment
        val categoryIcon = MenuItemScreen(
            R.id.radioCategoryFragment,
            R.string.category,
            R.drawable.ic_category,
            isCategory,
            RadioCategoryFragmentArgs(-1L, null).toBundle(),
            NavOptions.Builder().setPopUpTo(R.id.channelsFragment, false).build()
        )

        // The favourites title is read again on each rebuild and passed as the screen argument.
        val favouritesName = getRadioFavouritesNameUseCase.getFavouritesTitle()
        val favouritesIcon = MenuItemScreen(
            R.id.radioFragment,
            R.string.radio_category_favourites,
            R.drawable.ic_star_empty,
            isFavourites,
            RadioFragmentArgs(-2, favouritesName).toBundle(),
            NavOptions.Builder().setPopUpTo(R.id.channelsFragment, false).build()
        )
        return arrayListOf(radioIcon, categoryIcon, favouritesIcon)
    }

    /**
     * True only on radioFragment whose arguments parse with categoryId -2; missing or unparsable
     * arguments give false.
     */
    private fun isFavouritesSelected(arguments: Bundle?): Boolean {
        val isFavourites = if (navController.currentDestination?.id == R.id.radioFragment) {
            val radioArgs = parseRadioArgs(arguments)
            radioArgs?.categoryId == -2L
        } else {
            false
        }
        return isFavourites
    }

    private fun isRadioCategoryWithParent(arguments: Bundle?): Boolean {
        // Arguments that fail to parse count as no parent, which keeps the menu icon.
        val radioCategoryArgs = parseRadioCategoryArgs(arguments) ?: return false
        val hasParent = radioCategoryArgs.parentId != -1L
        return navController.currentDestination?.id == R.id.radioCategoryFragment
                && hasParent
    }

    /**
     * Unparsable arguments give a null categoryId, which is neither -1 nor -2. So radioFragment
     * without valid arguments counts as unavailable and shows the back arrow.
     */
    private fun isRadioDestinationUnavailable(arguments: Bundle?): Boolean {
        val categoryId = parseRadioArgs(arguments)?.categoryId
        return navController.currentDestination?.id == R.id.radioFragment
                && categoryId != -1L
                && categoryId != -2L
    }

    /**
     * Null arguments are replaced by an empty bundle. fromBundle throws when a required argument
     * is absent, and any throwable maps to null.
     */
    private fun parseRadioCategoryArgs(arguments: Bundle?): RadioCategoryFragmentArgs? {
        return try {
            RadioCategoryFragmentArgs.fromBundle(arguments ?: bundleOf())
        } catch (t: Throwable) {
            null
        }
    }

    private fun parseRadioArgs(arguments: Bundle?): RadioFragmentArgs? {
        return try {
            RadioFragmentArgs.fromBundle(arguments ?: bundleOf())
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Volume and controls are set up first, so the first observed state is drawn onto configured
     * views.
     */
    private fun setupRadioPlayer() {
        setupRadioVolume()
        setupRadioControls()
        viewModel.radioPlayerState.observe(this, Observer { state ->
            renderRadioPlayer(state)
        })
    }

    /**
     * A null state renders the same as stopped and not collapsed: play icon, no spinner, and the
     * player moved down by its height.
     */
    private fun renderRadioPlayer(state: RadioPlayerViewState?) {
        loadImage(state?.logoUrl, radioPlayerStationIcon)
        radioPlayerStationName.text = state?.stationName
        showRadioLoading(state?.isLoading == true)
        animateRadioPlayer(state?.isCollapsed == true)
        radioPlayerPlayIcon.setImageResource(
            if (state?.isPlaying == true) R.drawable.ic_radio_pause else R.drawable.ic_radio_play
        )
    }

    private fun showRadioLoading(isLoading: Boolean) {
        radioPlayerLoading.setVisibleOrInvisible(isLoading)
        radioPlayerPlayIcon.setVisibleOrInvisible(!isLoading)
    }

    /**
     * The player and the ad web view move in step. When collapsed, the player sits at translation
     * 0 and the ads move up by radio_player_height; otherwise the player moves down by that height
     * and the ads return to 0. Cancelling first makes each call start from the current position
     * instead of waiting for an older animation.
     */
    private fun animateRadioPlayer(isCollapsed: Boolean) {
        val playerOffset = if (isCollapsed) 0 else getDimenPixelSize(R.dimen.radio_player_height)
        radioPlayerInclude.apply {
            animate().cancel()
            animate().translationY(playerOffset.toFloat())
        }
        val adsOffset = if (isCollapsed) -getDimenPixelSize(R.dimen.radio_player_height) else 0
        adsWebView.apply {
            animate().cancel()
            animate().translationY(adsOffset.toFloat())
        }
    }

    /**
     * The volume bar starts hidden, and the volume icon toggles it.
     */
    private fun setupRadioControls() {
        radioPlayerCloseBtn.setOnClickListener {
            stopRadio()
        }
        radioPlayerPlayIcon.setOnClickListener {
            viewModel.togglePlayback()
        }
        radioPlayerMenuIcon.setOnClickListener {
            showRadioMenu()
        }
        radioPlayerVolumeIcon.setOnClickListener {
            toggleRadioVolume()
        }
        setRadioVolumeVisible(false)
    }

    private fun toggleRadioVolume() {
        setRadioVolumeVisible(!isVolumeVisible)
    }

    /**
     * The seek bar is read with a safe call, so a missing view only updates the flag.
     */
    private fun setRadioVolumeVisible(isVisible: Boolean) {
        isVolumeVisible = isVisible
        radioPlayerVolumeSeekBar?.setVisibleOrGone(isVisible)
    }

    /**
     * Hides the volume bar along with stopping, so it does not reappear open with the next
     * station.
     */
    private fun stopRadio() {
        viewModel.stopPlayback()
        setRadioVolumeVisible(false)
    }

    /**
     * Only drags by the user change the volume. Progress set in code, by setRadioVolume or the
     * volume keys, does not feed back into the system.
     */
    private fun setupRadioVolume() {
        setRadioVolumeVisible(false)
        radioPlayerVolumeSeekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        radioPlayerVolumeSeekBar.progress = audioManager.getStreamVolume(player?.audioStreamType ?: AudioManager.STREAM_MUSIC)
        radioPlayerVolumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    setRadioVolume(progress)
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
            }
        })
    }

    /**
     * Uses the saved volume, or the current music volume when none was saved; either way the value
     * is applied and saved again.
     */
    private fun restoreVolume() {
        val savedVolume = getLastRadioVolumeUseCase.getRadioVolume()
        setRadioVolume(savedVolume ?: audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /**
     * Applies the volume to the music stream without UI flags, stores it, and moves the seek bar
     * to match.
     */
    private fun setRadioVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        saveLastRadioVolumeUseCase.setRadioVolume(volume)
        radioPlayerVolumeSeekBar.progress = volume
    }

    /**
     * The menu is rebuilt on each open, so the bitrate label always shows the current
     * selectedBitrate, which is -1 before any choice.
     */
    private fun showRadioMenu() {
        val popupMenu = PopupMenu(this, radioPlayerMenuIcon, Gravity.END)
        popupMenu.menu
            .add(R.string.radio_player_menu_copy_song)
            .setOnMenuItemClickListener {
                // The copy entry does nothing when the state has no songName.
                viewModel.radioPlayerState.value?.songName?.let {
                    tryCopyRadioStationSongName(it)
                }
                true
            }
        popupMenu.menu
            .add(getString(R.string.radio_player_menu_bitrate, selectedBitrate.toString()))
            .setOnMenuItemClickListener {
                showBitrateDialog()
                true
            }
        popupMenu.menu
            .add(R.string.radio_player_delay_stop)
            .setOnMenuItemClickListener {
                navController.navigate(R.id.radioStopFragment)
                true
            }
        popupMenu.show()
    }

    /**
     * Cancels any earlier fetch and runs the new one off the main thread. A failed fetch becomes
     * null and shows the failure toast. The isActive check after the fetch skips both toasts when
     * a newer request or onDestroy cancelled the job meanwhile.
     */
    private fun tryCopyRadioStationSongName(songNameUrl: String?) {
        songNameUrl ?: return
        songNameJob?.cancel()
        songNameJob = scope.launch {
            if (!isActive) return@launch
            val songName = try {
                withContext(Dispatchers.IO) {
                    SongNameFetcher(URL(songNameUrl)).fetchSongName()
                }
            } catch (t: Throwable) {
                null
            }
            if (!isActive) return@launch
            if (!songName.isNullOrEmpty()) {
                copyToClipboard(this@MainActivity, songName)
                showCopySuccess(songName)
            } else {
                showCopyFailed()
            }
        }
    }

    /**
     * True once more than 180000 ms (3 minutes) have passed since adsLoadTime, and always true
     * while adsLoadTime is still 0.
     */
    private fun isAdReloadDue() = System.currentTimeMillis() - adsLoadTime > 180_000L

    private fun showCopySuccess(songName: String) {
        Toast.makeText(
            this,
            getString(R.string.radio_player_copy_song_name_success, songName),
            Toast.LENGTH_SHORT,
        ).show()
    }

    private fun showCopyFailed() {
        Toast.makeText(this, R.string.radio_player_copy_song_name_failed, Toast.LENGTH_SHORT)
            .show()
    }

    private fun showNoBitrateDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.radio_player_no_bitrate_available_dialog_message)
            .setPositiveButton(android.R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
            .show()
    }

    /**
     * Finds the playing station by comparing its id as text with the state's stationId; no station
     * or no stream links shows the no-bitrate dialog. For example, bitrates 128, 64, 128 give two
     * choices, since a HashSet drops duplicates and also sets the order. checkedIndex is -1 when
     * selectedBitrate is not among them, so nothing starts checked. A choice stores the bitrate
     * and restarts the station with the whole list mapped at that bitrate.
     */
    private fun showBitrateDialog() {
        val station =
            viewModel.stations.find { it.id.toString() == viewModel.radioPlayerState.value?.stationId }
        val streamBitrates = station?.streamLinks?.map { it.bitrate }
        if (streamBitrates.isNullOrEmpty()) {
            showNoBitrateDialog()
            return
        }
        val uniqueStreamBitrates = ArrayList(HashSet(streamBitrates))
        val bitrateNames = uniqueStreamBitrates.map { "$it" }.toTypedArray()
        val checkedIndex = uniqueStreamBitrates.indexOfFirst { it == selectedBitrate }
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(R.string.radio_player_set_bitrate_dialog_title)
            .setSingleChoiceItems(
                bitrateNames,
                checkedIndex,
            ) { dialogInterface, which ->
                selectedBitrate = uniqueStreamBitrates[which]
                station?.let {
                    viewModel.restartMedia(
                        it.idAsString,
                        RadioStationMapper.toMediaMetadataList(viewModel.stations, selectedBitrate),
                    )
                }
                dialogInterface.dismiss()
            }
        dialog.create().show()
    }

    // The bitrate dialog's handler of another version (BitrateSelectListener) reaches the radio
    // player by these names.

    val currentBitrate: Int get() = selectedBitrate

    /**
     * Only stores the value; playback keeps its stream until the next restart or playStation call.
     */
    fun setBitrate(bitrate: Int) {
        selectedBitrate = bitrate
    }

    /**
     * Only switches to the spinner; the next radioPlayerState render sets it from isLoading again.
     */
    fun showLoading() = showRadioLoading(true)

    /** The station that the radio player plays, among the view model's stations. */
    val currentStation: RadioStation
        get() = viewModel.stations.first { it.id.toString() == viewModel.radioPlayerState.value?.stationId }

    /**
     * Plays the station's stream of the selected bitrate, as the bitrate dialog does; the collection
     * that it plays in is the view model's stations.
     */
    fun playStation(station: RadioStation, @Suppress("UNUSED_PARAMETER") collectionName: String) =
        viewModel.restartMedia(station.idAsString, RadioStationMapper.toMediaMetadataList(viewModel.stations, selectedBitrate))

    /**
     * Each non-null state releases the current player and builds a new one, so any new value
     * restarts playback, even with the same URL. The screen stays awake only while a state exists;
     * null releases the player and clears the flag.
     */
    private fun observePipState() {
        viewModel.pipPlayerState.observe(this, Observer {
            pipExoPlayerView.setVisibleOrInvisible(it != null)
            volumeSeekbarLayout.setVisibleOrInvisible(it != null)
            if (it == null) {
                releasePlayer()
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                return@Observer
            }
            releasePlayer()
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            startPlayer(it.url, it.paused)
        })
    }

    /**
     * Plays the URL as an HLS source with this activity as listener, then applies the paused flag.
     * The control listeners are bound again on every start, and the saved resize mode is restored.
     */
    private fun startPlayer(playerUrl: String, isPaused: Boolean) {
        player = SimpleExoPlayer.Builder(this).build()
        pipExoPlayerView.player = player
        val uri = Uri.parse(playerUrl)
        val mediaSource = createMediaSource(uri)
        player?.prepare(mediaSource)
        player?.playWhenReady = true
        player?.addListener(this)
        if (isPaused) {
            pausePlayer()
        } else {
            resumePlayer()
        }
        setupPipControls()
        applyPipResizeMode()
    }

    /**
     * Releasing first and then clearing the state means the observer's own release later finds no
     * player and only detaches the view.
     */
    fun closePipPlayer() {
        releasePlayer()
        viewModel.pipPlayerState.value = null
    }

    /**
     * Every request carries the user-agent string resource and three default headers whose names
     * and values come from string resources, the last taking the stream URI's host. Only HLS
     * streams are supported.
     */
    private fun createMediaSource(uri: Uri): MediaSource {
        val mediaSourceFactory =
            DefaultHttpDataSourceFactory(getString(R.string.user_agent)).apply {
                defaultRequestProperties.set(
                    mapOf(
                        getString(R.string.referer) to getString(R.string.base_host),
                        getString(R.string.origin) to getString(R.string.base_host),
                        getString(R.string.host) to uri.host,
                    ),
                )
            }
        return HlsMediaSource.Factory(Assertions.checkNotNull(mediaSourceFactory))
            .createMediaSource(uri)
    }

    /**
     * A null or -1 saved mode falls back to FIT, which is then saved; any other saved value is
     * applied as it is.
     */
    private fun applyPipResizeMode() {
        when (playerLastResizeMode) {
            null, -1 -> resetPipResizeMode()
            else -> setPipResizeMode(playerLastResizeMode!!)
        }
    }

    /**
     * Closes the picture-in-picture video first, so only the radio plays. The playlist is mapped
     * with the bitrate held before this pick. selectedBitrate is then moved to this station's
     * stream of that bitrate, else its lowest stream, else -1, so the new value applies from the
     * next restart or dialog label.
     */
    override fun onRadioStationSelected(radioStation: RadioStation, playList: List<RadioStation>) {
        closePipPlayer()
        viewModel.setPlayList(playList)
        viewModel.playStation(
            radioStation.idAsString,
            RadioStationMapper.toMediaMetadataList(playList, selectedBitrate),
        )
        restoreVolume()
        selectedBitrate = radioStation.getStreamByBitrate(selectedBitrate)?.bitrate
            ?: radioStation.lowestBitrateStream?.bitrate
                    ?: -1
    }

    fun setBottomNavVisible(isVisible: Boolean) {
        bottomNav.setVisibleOrGone(isVisible)
    }

    fun setToolbarVisible(isVisible: Boolean) {
        if (isVisible) {
            toolbar?.show()
        } else {
            toolbar?.hide()
        }
    }

    /**
     * Shows or hides the loading overlay that setupAdsUrls displays while the ad URLs load.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        loadingLayout.setVisibleOrGone(isVisible)
    }

    private fun resetPipResizeMode() {
        setPipResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
    }

    /**
     * Both applies the mode and saves it, so the next player opens with the same mode.
     */
    private fun setPipResizeMode(resizeMode: Int) {
        pipExoPlayerView?.resizeMode = resizeMode
        playerLastResizeMode = resizeMode
    }

    /**
     * Only toggles playWhenReady and does nothing without a player; onPause and the play/pause
     * button both call it.
     */
    private fun pausePlayer() {
        player?.playWhenReady = false
        player?.playbackState
    }

    private fun resumePlayer() {
        player?.playWhenReady = true
        player?.playbackState
    }

    /**
     * The view is detached and the field cleared, so later calls see no player.
     */
    private fun releasePlayer() {
        player?.release()
        pipExoPlayerView.player = null
        player = null
    }

    /**
     * The open-channel button navigates to channelFragment with the picture-in-picture channel,
     * popping up to nav_tv_channel, and then clears the state, which releases the player. The
     * play/pause button changes paused inside the existing state object without posting a new
     * value, so the observer does not restart playback.
     */
    private fun setupPipControls() {
        val btnOpenChannel = findViewById<AppCompatImageView>(R.id.pipBtnRotate)!!
        btnOpenChannel.onClick {
            val channel = viewModel.pipPlayerState.value?.channel ?: return@onClick
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
            navController.navigate(
                R.id.channelFragment,
                bundleOf(
                    "channel" to channel
                ),
                NavOptions.Builder()
                    .setPopUpTo(R.id.nav_tv_channel, false)
                    .build()
            )
            viewModel.pipPlayerState.value = null
        }
        val btnPlayPause = findViewById<LinearLayoutCompat>(R.id.pipBtnPlayPause)!!
        btnPlayPause.onClick {
            val isPlaying = player?.isPlaying ?: return@onClick
            // The icon shows the action the next tap will take, the opposite of the state just
            // left.
            pipImgPlayPause.setImageResource(
                if (isPlaying) R.drawable.exo_icon_play else R.drawable.exo_icon_pause
            )
            if (isPlaying) {
                pausePlayer()
            } else {
                resumePlayer()
            }
            viewModel.pipPlayerState.value?.paused = isPlaying
        }
        val closeBtn = findViewById<AppCompatImageView>(R.id.pipCloseBtn)!!
        closeBtn.setOnClickListener {
            closePipPlayer()
            try {
                backCallback?.invoke()
            } catch (t: Throwable) {
                // Do nothing
            }
        }
        volumeSeekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        volumeSeekBar.progress = audioManager.getStreamVolume(player?.audioStreamType ?: AudioManager.STREAM_MUSIC)
        // Unlike the radio bar, this one writes the music volume on every change, including
        // progress set in code.
        volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * A second tap within 400 ms of the first toggles the size, and lastTapTime resets to 0 so a
     * third tap starts a new pair. For example, taps at 1000 and 1300 ms toggle, and a tap at 1800
     * ms is recorded as a new first tap.
     */
    private fun onPipTap() {
        if (System.currentTimeMillis() - lastTapTime <= 400) {
            lastTapTime = 0
            togglePipSize()
        } else {
            lastTapTime = System.currentTimeMillis()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPipTouch() {
        // Returning false leaves the event unconsumed. A tap is an up within 150 ms of its down. A
        // move places the view at the raw finger point plus the down offset with a zero-length
        // animation.
        pipExoPlayerView.setOnTouchListener { v, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchDownTime = System.currentTimeMillis()
                    pipDragX = v.x - event.rawX
                    pipDragY = v.y - event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    val isFastTouch = System.currentTimeMillis() - lastTouchDownTime <= 150
                    if (isFastTouch) {
                        onPipTap()
                    }
                    lastTouchDownTime = 0
                }
                MotionEvent.ACTION_MOVE -> {
                    v.animate()
                        .x(event.rawX + pipDragX)
                        .y(event.rawY + pipDragY)
                        .setDuration(0)
                        .start()
                }
            }
            false
        }
    }

    /**
     * Does nothing before layout, when the size is 0. It animates from the current size over 200
     * ms to the pip dimens times 1.4 when enlarging, or times 1 when shrinking. For example, a 160
     * px wide pip grows to 224 px. Running animators are cancelled first, so two quick toggles do
     * not fight.
     */
    private fun togglePipSize() {
        if (pipExoPlayerView.width == 0 || pipExoPlayerView.height == 0) {
            return
        }

        val pipWidth = resources.getDimension(R.dimen.pip_width)
        val pipHeight = resources.getDimension(R.dimen.pip_height)
        val scale = if (isPipEnlarged) 1f else 1.4f
        val width = (pipWidth * scale).toInt()
        val height = (pipHeight * scale).toInt()
        pipWidthAnimator?.cancel()
        pipHeightAnimator?.cancel()
        pipWidthAnimator = ValueAnimator.ofInt(pipExoPlayerView.width, width).apply {
            duration = 200
            addUpdateListener {
                pipExoPlayerView.setWidth(it.animatedValue as Int)
            }
            start()
        }
        pipHeightAnimator = ValueAnimator.ofInt(pipExoPlayerView.height, height).apply {
            duration = 200
            addUpdateListener {
                pipExoPlayerView.setHeight(it.animatedValue as Int)
            }
            start()
        }
        isPipEnlarged = !isPipEnlarged
    }

    /**
     * Any click closes the drawer; only entries that are not selected navigate, using their own
     * arguments and options.
     */
    private fun setupMenu() {
        menuRecyclerView.layoutManager = LinearLayoutManager(this)
        menuRecyclerView.adapter = menuAdapter
        menuAdapter.setOnItemClickListener { adapter, _, position ->
            drawerLayout.closeDrawer(GravityCompat.START)
            val menuItem = adapter.getItem(position) as MenuItemScreen
            if (menuItem.isSelected) {
                return@setOnItemClickListener
            }
            navController.navigate(menuItem.destinationId, menuItem.argBundle, menuItem.navOptions)
        }
    }

    /**
     * Shows a dialog when news arrives and ignores failures.
     */
    private fun fetchNews() {
        getNewsUseCase.fetchNews({ showNewsDialog(it) }, { })
    }

    /**
     * Only the positive button marks the news watched, and only when it has an id, converted to
     * Long; "later" just dismisses it.
     */
    private fun showNewsDialog(news: NewsFirebase) {
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        news.title?.let { dialog.withTitle(it) }
        news.message?.let { dialog.withMessage(it) }
        dialog.setPositiveButton(R.string.news_watch) { dialog, _ ->
            dialog.dismiss()
            news.id?.let { watchNewsUseCase.markNewsWatched(it.toLong()) }
        }
        dialog.setNegativeButton(R.string.news_watch_later) { dialogInterface, _ -> dialogInterface.dismiss() }
        dialog.show()
    }

    /**
     * Shows the loading overlay during the fetch and hides it whether or not the fetch succeeds.
     * The banner URL is replaced and loaded only when one is returned. vastUrl becomes an empty
     * string when none is returned. A failed result throws from getOrThrow and leaves both URLs as
     * they were.
     */
    private fun setupAdsUrls() {
        scope.launch {
            setLoadingVisible(true)
            val remoteConfig = getAdsUrlsUseCase.perform(scope)
            try {
                val adsUrls = remoteConfig.getOrThrow()
                adsUrls.catFishUrl?.let {
                    catFishUrl = it
                    loadAdsWebView(catFishUrl)
                }
                vastUrl = adsUrls.vastUrl ?: ""
            } catch (t: Throwable) {
                // Ads stay disabled when the urls can't be loaded
            }
            setLoadingVisible(false)
        }
    }

    /**
     * Resizes the view first, in a posted step, then prefers cached content. It reports
     * page-finished to adsHelper only for the ad URL itself. Any other page that starts after the
     * user touched the ad goes to the browser, and the ad URL is loaded again, so the banner stays
     * on its own page.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun loadAdsWebView(url: String) {
        resizeAdsWebView()
        adsWebView?.apply {
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            setBackgroundColor(Color.BLACK)
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            setupAdsWebTouch(this)
            adsHelper.reset()
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, page: String?) {
                    if (page == url) {
                        adsHelper.onPageFinished()
                    }
                    super.onPageFinished(view, page)
                }

                override fun onPageStarted(view: WebView?, page: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, page, favicon)
                    if (shouldHandlePageStart(page, url)) {
                        openInChrome(page)
                        this@MainActivity.findViewById<WebView>(R.id.adsWebView)?.loadUrl(url)
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    adsHelper.onReceivedError(request, error)
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?,
                ) {
                    adsHelper.onReceivedHttpError(request, errorResponse)
                    super.onReceivedHttpError(view, request, errorResponse)
                }
            }
            loadUrl(url)
        }
    }

    /**
     * Only a real, non-blank page other than the ad URL, started after a user touch, counts as an
     * ad click-through.
     */
    private fun shouldHandlePageStart(page: String?, catFishUrl: String?): Boolean {
        return page != catFishUrl &&
                page.isNullOrEmpty().not() &&
                page != "about:blank" &&
                userTouchedAds
    }

    /**
     * NEW_TASK starts the browser in its own task. Chrome is tried first; if it is absent, the
     * package is cleared so the system picks any handler.
     */
    private fun openInChrome(page: String?) {
        val urlIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(page),
        )
        urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        urlIntent.setPackage("com.android.chrome")
        try {
            startActivity(urlIntent)
        } catch (ex: ActivityNotFoundException) {
            // Chrome is probably not installed
            urlIntent.setPackage(null)
            startActivity(urlIntent)
        }
    }

    /**
     * Posted, so the height is measured before it is used. The width becomes height times the
     * orientation scale, capped at the screen width. In portrait, a 100 px high view becomes 220
     * px wide; in landscape, it becomes 776 px, unless the screen is narrower.
     */
    private fun resizeAdsWebView() {
        findViewById<WebView>(R.id.adsWebView)?.apply {
            post {
                val webHeight = findViewById<WebView>(R.id.adsWebView)!!.height.toFloat()
                val pxToCut = webHeight * getAdsWebViewScale()

                val widthPoint = getScreenSize(this@MainActivity)
                val width = widthPoint.x.toFloat()

                if (pxToCut > width) {
                    findViewById<WebView>(R.id.adsWebView)?.setWidth(width.toInt())
                } else {
                    findViewById<WebView>(R.id.adsWebView)?.setWidth(pxToCut.toInt())
                }
            }
        }
    }

    private fun getAdsWebViewScale(): Float {
        return if (isPortrait(this)) {
            2.2f
        } else {
            7.769f
        }
    }

    /**
     * Returning false lets the web view still handle the touch; only the flag is recorded.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupAdsWebTouch(webView: WebView) {
        webView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                userTouchedAds = true
            }
            false
        }
    }

    fun resetRadio() {
        stopRadio()
    }

    fun setAdsVisible(isVisible: Boolean) {
        findViewById<WebView>(R.id.adsWebView)?.setVisibleOrInvisible(isVisible)
    }

    /**
     * Performs the toolbar navigation click, which opens the drawer when the menu icon is shown,
     * and then focuses the first menu row. That focus step throws while the list is empty.
     */
    fun clickNavigationIcon() {
        findNavigationIcon(toolbar)?.performClick()
        focusMenu()
    }

    /**
     * Reloads the last stored banner URL, which stays empty until setupAdsUrls stores one.
     */
    fun reloadAds() {
        adsWebView.loadUrl(catFishUrl)
    }

    /**
     * finish runs only when the launch succeeds; any throwable, including one from a missing
     * launch intent, is caught and leaves this activity open.
     */
    fun openProApp() {
        try {
            startActivity(packageManager.getLaunchIntentForPackage("com.dalvelin.pro"))
            finish()
        } catch (e: Throwable) {
            System.out.println()
        }
    }

    fun setToolbarTitle(title: String?) {
        toolbar.title = title
    }

    fun hasPipPlayer(): Boolean {
        return viewModel.pipPlayerState.value != null
    }

    /**
     * Builds a new loader on the first call and whenever the current one is over 180000 ms old, so
     * the result is never null.
     */
    fun getAdsLoader(): ImaAdsLoader {
        if (isAdReloadDue()) {
            initAdsLoader()
        }
        return adsLoader!!
    }

    /**
     * Reports null when the view is missing. Otherwise it posts the callback, so it receives the
     * height after the pending layout pass.
     */
    fun getAdsWebViewHeight(gotCallback: (Int?) -> Unit) {
        val adsWebView = findViewById<WebView>(R.id.adsWebView)
        if (adsWebView == null) {
            gotCallback(null)
            return
        }
        adsWebView.post { gotCallback(adsWebView.measuredHeight) }
    }

    /**
     * Always starts unpaused; the pipPlayerState observer builds and starts the player.
     */
    fun showPipPlayer(readyUrl: String, channel: ChannelItem) {
        viewModel.pipPlayerState.value = PipPlayerState(readyUrl, channel, false)
    }

    /**
     * Back closes an open drawer first, and only otherwise goes to the base handling.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    /**
     * Resuming always sets playWhenReady on an existing player. Clearing userTouchedAds means a
     * page start after coming back from the browser needs a fresh touch before it opens anything.
     */
    override fun onResume() {
        super.onResume()
        resumePlayer()
        userTouchedAds = false
    }

    /**
     * Cancelling the job stops the pending coroutines before the player is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        releasePlayer()
    }

    /**
     * Kept on the class rather than the instance, so a recreated activity keeps the last URLs
     * until setupAdsUrls replaces them.
     */
    companion object {
        private var vastUrl = ""
        var catFishUrl = ""
            private set

        /** The VAST tag of the channel screens' pre-roll ads. */
        val adTagUrl: String get() = vastUrl
    }
}
