/*
 * Plays one channel's HLS live stream in ExoPlayer, with IMA ads wrapped around it, next to a week
 * program list, a horizontal strip of sibling channels and controls for volume, brightness, resize
 * mode and rotation. onViewCreated wires the view-level parts: the ads loader, program list, day
 * tabs, channel strip and orientation listener. onResume asks the view model for the stream URL,
 * and the streamUrlEvent observer then builds a fresh player in startPlayback, which also wires
 * the controls and registers the rotation sensor. The player is released in onPause, onStop, on
 * picture-in-picture handoff and before each new stream, so `player` is null outside the
 * foreground. Volume and brightness are stored through use cases and restored when the view or
 * controls are set up, and the resize mode is stored through a preference delegate. A rotation
 * forced by the rotate button is handed back to the user's orientation once the device is
 * physically turned to match it.
 */
package com.dalvelin.app.old_pattern.features.channel.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.R
import com.dalvelin.app.common.util.PreferenceDelegate
import com.dalvelin.app.common.util.extensions.dayOfWeekToTabPosition
import com.dalvelin.app.common.util.extensions.setVisible
import com.dalvelin.app.domain.usecase.channel.player.GetChannelsUseCase
import com.dalvelin.app.domain.usecase.channel.player.GetLastPlayerBrightnessUseCase
import com.dalvelin.app.domain.usecase.channel.player.GetLastPlayerVolumeUseCase
import com.dalvelin.app.domain.usecase.channel.player.SaveLastPlayerBrightnessUseCase
import com.dalvelin.app.domain.usecase.channel.player.SaveLastPlayerVolumeUseCase
import com.dalvelin.app.old_pattern.core.platform.BaseActivity
import com.dalvelin.app.old_pattern.core.platform.click
import com.dalvelin.app.old_pattern.core.platform.observe
import com.dalvelin.app.old_pattern.features.category.CategoryItem
import com.dalvelin.app.old_pattern.features.channel.utils.AdClickOpener as AdTapHandler
import com.dalvelin.app.old_pattern.features.channel.ChannelViewModel
import com.dalvelin.app.old_pattern.features.channel.epoxy.WeekProgramController
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.dalvelin.app.old_pattern.features.main.MainActivity
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Calendar
import javax.inject.Inject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Acts as its own listener for player events, day-tab selection, volume keys reported by
 * BaseActivity and day taps from WeekProgramController. Each role is registered in a different
 * place: player.addListener in startPlayback, the tab listener and controller listener in
 * observeViewModel, and the volume listener in onViewCreated.
 */
class ChannelFragment : BaseViewFragment(), Player.EventListener,
    TabLayout.OnTabSelectedListener, BaseActivity.VolumeKeyListener,
    WeekProgramController.WeekProgramListener {

    /**
     * Field-injected use cases. They are lateinit, so reading one before injection throws.
     * onViewCreated already uses them through loadChannels and restoreVolume.
     */
    @Inject
    lateinit var getChannelsUseCase: GetChannelsUseCase
    @Inject
    lateinit var saveLastPlayerVolumeUseCase: SaveLastPlayerVolumeUseCase
    @Inject
    lateinit var getLastPlayerVolumeUseCase: GetLastPlayerVolumeUseCase
    @Inject
    lateinit var saveLastPlayerBrightnessUseCase: SaveLastPlayerBrightnessUseCase
    @Inject
    lateinit var getLastPlayerBrightnessUseCase: GetLastPlayerBrightnessUseCase

    /**
     * Non-null only between startPlayback and the next releasePlayer, so every use goes through a
     * safe call.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Built per view in setupAdsLoader, handed to each new player in startPlayback and released in
     * onDestroy.
     */
    private var adsLoader: ImaAdsLoader? = null
    /**
     * Records whether playback was running when play/pause was last tapped. startPlayback pauses
     * the next player when this is true, so a user's pause carries over a stream reload or resume.
     */
    private var wasPlaying = false
    /** Enabled with each view and disabled when that view is destroyed. */
    private var orientationListener: OrientationEventListener? = null
    /**
     * Layout inflated by BaseViewFragment's onCreateView.
     */
    override val layoutId: Int get() = R.layout.fragment_channel
    private val viewModel by viewModels<ChannelViewModel>()
    private val weekProgramController = WeekProgramController()
    /**
     * Required navigation argument. The cast is non-nullable, so opening the screen without
     * ARG_CHANNEL_ITEM fails on first access, which is in onViewCreated.
     */
    private val channelItem: ChannelItem by lazy {
        arguments?.getSerializable(ARG_CHANNEL_ITEM) as ChannelItem
    }
    /**
     * Resolved lazily because requireContext only works once the fragment is attached.
     */
    private val audioManager by lazy {
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val channelsAdapter by lazy { ChannelsAdapter() }
    /**
     * Stored under KEY_RESIZE_MODE with -1 passed as the default. applySavedResizeMode treats both
     * -1 and null as "fit".
     */
    var playerLastResizeMode: Int? by PreferenceDelegate<Int?>(KEY_RESIZE_MODE, -1)

    /**
     * Optional argument read with a safe cast. Null means the channel strip shows every channel
     * unfiltered.
     */
    private val categoryItem: CategoryItem? by lazy {
        arguments?.getSerializable(ARG_CATEGORY_ITEM) as? CategoryItem
    }

    /**
     * When true, the channel strip lists the saved favourites instead of the fetched channels.
     */
    private val openedFromFavourites by lazy {
        arguments?.getBoolean(ARG_OPENED_FROM_FAVOURITES, false) ?: false
    }


    /**
     * Flags 0 change the music stream without showing the system volume panel, then persist the
     * value. The volume seek bar calls this on every progress change, whether from the user or
     * from code.
     */
    private fun setVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        saveLastPlayerVolumeUseCase.invoke(volume)
    }

    /**
     * A new listener is built for each view and enabled at the end of this method. It acts only
     * while the system auto-rotate setting reads 1; if reading the setting throws, it carries on
     * as if auto-rotate were on. While the rotate button's flag is set, it waits until the
     * physical angle matches the forced orientation, then returns control to
     * SCREEN_ORIENTATION_USER and clears the flag. Example: the button forced LANDSCAPE, and the
     * device reports 90 degrees, which falls in 60..120, so orientation goes back to USER.
     */
    private fun enableAutoRotation() {
        orientationListener = object : OrientationEventListener(requireActivity()) {
            override fun onOrientationChanged(angle: Int) {
                // Angle callbacks can arrive while the fragment has no activity; those are
                // dropped.
                getActivity()?.let {
                    try {
                        val rotation = Settings.System.getInt(
                            requireActivity().contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION,
                            0
                        )
                        // With auto-rotate off, a button-forced orientation is left in place.
                        if (rotation != 1)
                            return
                    } catch (ignored: Throwable) {
                    }
                    // Any other requested orientation, including USER, is ignored even while the
                    // flag is set.
                    val buttonClicked = viewModel.isRotateButtonClicked()
                    if (buttonClicked) {
                        when {
                            activityBase.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                                if (angle.isLandscapeAngle()) {
                                    activityBase.requestedOrientation =
                                        ActivityInfo.SCREEN_ORIENTATION_USER
                                    viewModel.setRotateButtonClicked(buttonClicked = false)
                                }
                            }
                            activityBase.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                                if (angle.isPortraitAngle()) {
                                    activityBase.requestedOrientation =
                                        ActivityInfo.SCREEN_ORIENTATION_USER
                                    viewModel.setRotateButtonClicked(buttonClicked = false)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Paired with disable() in onDestroyView.
        orientationListener?.enable()
    }

    /**
     * Called only from setupLandscapeMode, so the settings button appears only in landscape.
     */
    private fun setupSettingsButton() {
        view?.findViewById<AppCompatImageView>(R.id.iv_player_setting)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatImageView>(R.id.iv_player_setting)
            ?.click { showPlayerSettings() }
    }

    /**
     * Success callback of getChannelsUseCase. In favourites mode the fetched list is ignored and
     * the strip is decoded from JSON in the activity's private preferences, falling back to the
     * empty_list string resource when the activity or the key is missing. Otherwise the list is
     * filtered by category when one was passed, and the strip scrolls to the current channel.
     * Example: a category with id 3 keeps only channels whose categoryId list contains 3L.
     */
    private fun updateChannelList(channels: List<ChannelItem>) {
        if (openedFromFavourites) {
            val json = Json { encodeDefaults = false }

            // The preferences come from activity.getPreferences, so they belong to the hosting
            // activity rather than to a shared app-wide file.
            val itemsFromSharedPref = activity
                ?.getPreferences(Context.MODE_PRIVATE)
                ?.getString(getString(R.string.favourite), getString(R.string.empty_list))
                ?: getString(R.string.empty_list)

            val channelList =
                json.decodeFromString(ListSerializer(ChannelItem.serializer()), itemsFromSharedPref)

            channelsAdapter.setList(ArrayList(channelList))
        } else {

            // With no category, the full fetched list is used as is.
            val list = when (categoryItem != null) {
                true -> ArrayList<ChannelItem>().also { filteredList ->
                    channels.filter { channelItem ->
                        channelItem.categoryId?.contains(categoryItem?.id?.toLong()) ?: false
                    }.map { addItem ->
                        filteredList.add(addItem)
                    }
                }
                false -> channels
            }
            channelsAdapter.setList(ArrayList(list))
            // indexOf uses ChannelItem equality, so the current channel is found only if an equal
            // item is in the filtered list.
            val indexOfChannelItem = channelsAdapter.data.indexOf(channelItem)
            view?.findViewById<RecyclerView>(R.id.rv_channel_channels)
                ?.scrollToPosition(indexOfChannelItem)
        }
    }

    /**
     * Falls back to EMPTY_INFO when the channel has no description. The menu entry that opens this
     * dialog is itself only inflated when the description is non-empty.
     */
    private fun showChannelInfo() {
        val layout = layoutInflater.inflate(R.layout.dialog_channel_info, null)
        layout.findViewById<TextView>(R.id.title)?.text = channelItem.name
        layout.findViewById<TextView>(R.id.description)?.text =
            channelItem.description ?: EMPTY_INFO
        AlertDialog.Builder(requireContext()).setView(layout).show()
    }

    /**
     * Each of the four options dismisses the dialog before applying its resize mode:
     * playerSettingVideoSize maps to fit, FitXY to fill, FitX to fixed width and FitY to fixed
     * height. Every choice is persisted through setResizeMode.
     */
    private fun showPlayerSettings() {
        context?.let { c ->
            val dialogView = View.inflate(c, R.layout.dialog_player_settings, null)
            context?.let { dialogC ->
                val dialog = AlertDialog.Builder(dialogC).setView(dialogView).create()

                dialogView.findViewById<TextView>(R.id.playerSettingVideoSize)?.click {
                    dialog.dismiss()
                    resizeFit()
                }
                dialogView.findViewById<TextView>(R.id.playerSettingFitXY)?.click {
                    dialog.dismiss()
                    resizeFill()
                }

                dialogView.findViewById<TextView>(R.id.playerSettingFitX)?.click {
                    dialog.dismiss()
                    resizeFixedWidth()
                }

                dialogView.findViewById<TextView>(R.id.playerSettingFitY)?.click {
                    dialog.dismiss()
                    resizeFixedHeight()
                }
                dialog.show()
            }
        }
    }

    /**
     * Assigns rather than ORs the flags. This drops the hide-navigation, fullscreen and
     * immersive-sticky bits that applyImmersiveFlags adds, while keeping the stable,
     * behind-navigation layout.
     */
    private fun setLayoutFlags() {
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Only flips playWhenReady; a player that is not yet ready starts once it has buffered.
     */
    private fun resumePlayback() {
        player?.playWhenReady = true
        player?.playbackState
    }

    /**
     * Builds the HLS source used for the channel itself. Every segment request carries the user
     * agent from string resources, referer and origin headers set to base_host, and a host header
     * taken from the stream URI. Header names also come from string resources.
     */
    private fun createMediaSource(uri: Uri): MediaSource {


        val dataSourceFactory = DefaultHttpDataSourceFactory(getString(R.string.user_agent))
        dataSourceFactory.defaultRequestProperties.set(
            mapOf(
                getString(R.string.referer) to getString(R.string.base_host),
                getString(R.string.origin) to getString(R.string.base_host),
                getString(R.string.host) to uri.host
            )
        )

        return HlsMediaSource.Factory(Assertions.checkNotNull(dataSourceFactory))
            .createMediaSource(uri)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        val mainActivity = activityBase as? MainActivity

        // Reports the orientation the view was created in to MainActivity. sensorListener keeps
        // this report current while a player is running.
        mainActivity?.setPortraitMode(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)


        // Initializes the view model's saved-state flag to false only when getSavedInstanceState
        // returns null, so a value kept across recreation is not overwritten.
        viewModel.getSavedInstanceState() ?: viewModel.setSavedInstanceState(false)
        enableAutoRotation()
        setupProgramPadding()
        activityBase.supportActionBar?.setTitle(channelItem.name)
        viewModel.loadWeekProgram(channelItem.id)
        activityBase.setVolumeChangeListener(this)
        observeViewModel()
        setupAdsLoader()
        setupProgramList()
        setupWeekTabs()
        setupLandscapeMode()

        // Horizontal strip of sibling channels, filled asynchronously by loadChannels.
        view?.findViewById<RecyclerView>(R.id.rv_channel_channels)?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        view?.findViewById<RecyclerView>(R.id.rv_channel_channels)?.adapter = channelsAdapter

        // Tapping a channel opens a new instance of this same screen. It passes along the category
        // and favourites flag so the strip lists the same channels. popUpTo channelsFragment,
        // non-inclusive, removes the current channel screen, so hopping between channels does not
        // grow the back stack.
        channelsAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                findNavController().navigate(
                    R.id.channelFragment,
                    bundleOf(
                        ARG_CHANNEL_ITEM to (adapter.getItem(position) as ChannelItem),
                        ARG_CATEGORY_ITEM to categoryItem,
                        ARG_OPENED_FROM_FAVOURITES to openedFromFavourites
                    ),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.channelsFragment, false).build()
                )
            }
        })
        loadChannels()

        // When the activity is null, the nullable cast yields null and nothing is registered. On a
        // player restart from MainActivity, the observers and the overlay and player visibility
        // are set up again.
        if (activity == null || activity is MainActivity) {
            (activity as MainActivity?)?.setOnPlayerRestart { observeViewModel() }
        }
        // This overlay is shown while picture-in-picture is active or after handing off to it. A
        // tap calls initializePlayer and re-runs observeViewModel, which reattaches the stream
        // observer and recomputes which of the overlay and player view is visible.
        requireView().findViewById<FrameLayout>(R.id.initializePlayerBtnLayout).setOnClickListener {
            initializePlayer()
            observeViewModel()
        }
        restoreVolume()
        (activity as? MainActivity)?.onChannelOpened()
    }

    /**
     * The info action exists only when there is a description to show.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!channelItem.description.isNullOrEmpty())
            inflater.inflate(R.menu.menu_channel, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * setHasOptionsMenu must be called before the menu is created so that onCreateOptionsMenu is
     * called. The toolbar is hidden before the layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        activityBase.showToolbar(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The ads loader outlives individual views and is released only here or when setupAdsLoader
     * replaces it.
     */
    override fun onDestroy() {
        adsLoader?.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        orientationListener?.disable()
        super.onDestroyView()
    }

    /**
     * Second unregistration of the rotation sensor, after the one in onStop.
     */
    override fun onDetach() {
        super.onDetach()
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(sensorListener)
    }

    /**
     * Player.EventListener callbacks that are left empty. Of all the player callbacks, only
     * onPlayerStateChanged acts.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info)
            showChannelInfo()
        return super.onOptionsItemSelected(item)
    }

    /**
     * The player is rebuilt after onResume asks for the stream URL again and the stream observer
     * fires.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerError(error: ExoPlaybackException) {
    }

    /**
     * The playback controls are enabled once the stream reaches STATE_READY, and again in the ads
     * listener when all ads have completed.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            requireView().findViewById<PlayerView>(R.id.exoPlayerView).setUseController(true)
        }
    }

    /**
     * Ads come from MainActivity.adTagUrl. setPlayAdBeforeStartPosition(true) plays an ad
     * scheduled before the start position, which matters for a live stream that starts
     * mid-timeline.
     */
    private fun setupAdsLoader() {
        // A loader built for an earlier view of this screen is released before it is replaced.
        adsLoader?.release()
        adsLoader = ImaAdsLoader.Builder(requireContext())
            .setAdEventListener { adEvent ->
                when (adEvent.type) {
                    // The tap handler receives the context and the current loader.
                    AdEvent.AdEventType.TAPPED -> {
                        // The tap is only handled while the ads loader exists; it is released in
                        // onDestroy or when the next view replaces it.
                        adsLoader?.let { loader -> AdTapHandler().openUrlAndToggleState(requireContext(), loader) }
                    }
                    // Controls are enabled through view?, because the view may already be gone
                    // when the ad event arrives.
                    AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                        view?.findViewById<PlayerView>(R.id.exoPlayerView)
                            ?.setUseController(true)
                    }
                    // A failed ad-break fetch is only reported to Firebase Analytics, with an
                    // empty bundle; playback of the channel carries on.
                    AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("Vast_ad_problem", bundle)
                    }
                    AdEvent.AdEventType.STARTED -> {
                    }
                    else -> println()
                }
            }
            .setPlayAdBeforeStartPosition(true)
            .buildForAdTag(Uri.parse(MainActivity.adTagUrl))

    }

    /**
     * Errors are ignored, so on failure the strip keeps whatever it showed before.
     */
    private fun loadChannels() {
        getChannelsUseCase(
            onSuccess = ::updateChannelList,
            onError = { _, _ -> }
        )
    }

    /**
     * Called from startPlayback, so the listeners are set again for each new player. The rotate
     * button hands the player state to viewModel.savePlayerState, forces the opposite orientation,
     * reapplies the saved resize mode and sets the view model's rotate flag. The orientation
     * listener clears that flag once the device is physically turned to match.
     */
    private fun setupControls() {
        val btnRotate = requireView().findViewById<AppCompatImageView>(R.id.btnRotate)
        btnRotate.click {
            if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                player?.let(viewModel::savePlayerState)
                activityBase.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                activityBase.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                player?.let(viewModel::savePlayerState)
            }
            applySavedResizeMode()
            viewModel.setRotateButtonClicked(buttonClicked = true)
        }

        // The icon shows the action the next tap will take. Pausing a playing stream switches the
        // icon to play, and resuming switches it to pause.
        val playPause = requireView().findViewById<LinearLayoutCompat>(R.id.btnPlayPause)
        playPause.click {

            player?.let { player ->
                val wasPlaying = player.isPlaying
                requireView().findViewById<AppCompatImageView>(R.id.imgPlayPause)
                    .setImageResource(if (wasPlaying) R.drawable.exo_icon_play else R.drawable.exo_icon_pause)
                if (wasPlaying) pausePlayback() else resumePlayback()
                // Remembered so that the next player built by startPlayback starts in the same
                // paused or playing state.
                this.wasPlaying = wasPlaying
            }
        }
        val seekBar = requireView().findViewById<SeekBar>(R.id.seekBar)
        // The seek bar range is the device's music-stream volume steps, so progress maps
        // one-to-one to setStreamVolume.
        seekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        seekBar.progress = audioManager.getStreamVolume(player?.audioStreamType ?: 0)
        // fromUser is ignored, so progress set from code also reaches setVolume and is persisted.
        // The initial progress is set before the listener is attached, so it does not write the
        // volume back.
        seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    setVolume(progress)
                }
                override fun onStartTrackingTouch(bar: SeekBar?) = Unit
                override fun onStopTrackingTouch(bar: SeekBar?) = Unit
            }
        )
        // Brightness slider; setScreenBrightness maps its progress to a window brightness and
        // persists it.
        requireView().findViewById<SeekBar>(R.id.seekBarLight)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    setScreenBrightness(progress)
                }
                override fun onStartTrackingTouch(bar: SeekBar?) = Unit
                override fun onStopTrackingTouch(bar: SeekBar?) = Unit
            })
        // Picture-in-picture button: hands the stream over and leaves the local player stopped
        requireView().findViewById<AppCompatImageView>(R.id.pipBtn).setOnClickListener(
            object : View.OnClickListener {
                // The current URL is read with peekContent, so the event stays unconsumed for
                // streamUrlEvent. The overlay then replaces the player view, so a tap on it can
                // start local playback again. In landscape, the layout flags and portrait flag are
                // reset before navigating up out of the full-screen player.
                override fun onClick(v: View?) {
                    releasePlayer()
                    viewModel.currentStreamUrl.value?.peekContent().let { restartUrl ->
                        if (restartUrl != null) {
                            startPipPlayer(restartUrl, channelItem)
                        }
                    }

                    requireView().findViewById<FrameLayout>(R.id.initializePlayerBtnLayout)
                        .setVisible(true)
                    requireView().findViewById<PlayerView>(R.id.exoPlayerView)
                        .setVisible(false)

                    if (resources.configuration.orientation == ORIENTATION_LANDSCAPE)
                    {
                        setLayoutFlags()
                        (activity as MainActivity?)?.setPortraitMode(true)
                        findNavController().navigateUp()
                    }
                }
            }
        )
        // Reapplied for each new player, so a saved brightness overrides the window's default each
        // time playback starts.
        restoreBrightness()
    }

    /**
     * Does nothing in portrait. In landscape it hides the system bars and shows the settings
     * button. It also re-hides the bars whenever the activity's slide listener reports an expanded
     * state, since a slide can bring them back.
     */
    private fun setupLandscapeMode() {
        if (activityBase.resources.configuration.orientation != ORIENTATION_LANDSCAPE)
            return
        applyImmersiveFlags()
        activityBase.setAfterSlideListener { expanded ->
            if (expanded)
                applyImmersiveFlags()
        }
        setupSettingsButton()
        applySavedResizeMode()
    }

    /**
     * ORs the immersive bits onto the current flags, unlike setLayoutFlags, which overwrites them.
     * If there is no window, it starts from 0.
     */
    private fun applyImmersiveFlags() {
        val newUiOptions = (activity?.window?.decorView?.systemUiVisibility ?: 0)
            .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
            .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        activity?.window?.decorView?.systemUiVisibility = newUiOptions
    }

    /**
     * Item animations are disabled on the program list, which is driven by the controller's
     * adapter.
     */
    private fun setupProgramList() {
        requireView().findViewById<RecyclerView>(R.id.rvProgram).apply {
            itemAnimator = null
            adapter = weekProgramController.adapter
        }
    }

    /**
     * Tabs run Monday to Sunday, while Calendar.DAY_OF_WEEK counts Sunday as 1, so today's day
     * goes through dayOfWeekToTabPosition before its tab is selected. The tab layout stays
     * disabled until observeViewModel receives a non-empty program.
     */
    private fun setupWeekTabs() {
        requireView().findViewById<TabLayout>(R.id.tlWeek).apply {
            addTab(newTab().apply { text = getString(R.string.monday) })
            addTab(newTab().apply { text = getString(R.string.tuesday) })
            addTab(newTab().apply { text = getString(R.string.wednesday) })
            addTab(newTab().apply { text = getString(R.string.thursday) })
            addTab(newTab().apply { text = getString(R.string.friday) })
            addTab(newTab().apply { text = getString(R.string.saturday) })
            addTab(newTab().apply { text = getString(R.string.sunday) })
            val dayOfWeek = dayOfWeekToTabPosition(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
            getTabAt(dayOfWeek)?.select()
            isEnabled = false
        }
    }

    /**
     * Posted to the main looper so the request runs after the current pass. The padding is only
     * applied if a non-null value arrives while the program list still exists, because the
     * callback can come back after the view is gone.
     */
    private fun setupProgramPadding() {
        Handler(Looper.getMainLooper()).post {
            (activityBase as? MainActivity)?.let { activity ->
                activity.requestBottomPadding { paddingBottomPx ->
                    if (paddingBottomPx != null &&
                        view?.findViewById<RecyclerView>(R.id.rvProgram) != null
                    ) {
                        requireView().findViewById<RecyclerView>(R.id.rvProgram).apply {
                            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottomPx)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onViewCreated, from MainActivity's restart callback and from the overlay tap. A
     * null program is ignored. An empty program shows the empty-state text. A non-empty program
     * enables the day tabs, scrolls them to today and fills the controller with today's position.
     * A new stream URL is consumed only while picture-in-picture is inactive, and the previous
     * player is released before startPlayback builds the next one.
     */
    private fun observeViewModel() {
        viewModel.setFragmentHelper(com.tbruyelle.rxpermissions3.RxPermissions(this@ChannelFragment))
        viewModel.requestPermission()
        observe(viewModel.getPlayerReady()) { }
        // The empty-state text is hidden until a program result says there is nothing to show.
        view?.findViewById<AppCompatTextView>(R.id.programEmptyTextView)?.setVisible(false)

        observe(viewModel.weekProgram) { weekProgram ->
            weekProgram?.let {
                if (it.isEmpty().not()) {
                    view?.findViewById<AppCompatTextView>(R.id.programEmptyTextView)
                        ?.setVisible(false)
                    requireView().findViewById<TabLayout>(R.id.tlWeek).isEnabled = true
                    requireView().findViewById<TabLayout>(R.id.tlWeek).isSmoothScrollingEnabled =
                        true
                    requireView().findViewById<TabLayout>(R.id.tlWeek)
                        .setScrollPosition(
                            dayOfWeekToTabPosition(
                                Calendar.getInstance()
                                    .get(Calendar.DAY_OF_WEEK)
                            ), 0f, true
                        )
                    requireView().findViewById<TabLayout>(R.id.tlWeek)
                        .addOnTabSelectedListener(this@ChannelFragment)
                    weekProgramController.setListener(this@ChannelFragment)
                    weekProgramController.setData(
                        it, dayOfWeekToTabPosition(
                            Calendar.getInstance()
                                .get(Calendar.DAY_OF_WEEK)
                        )
                    )
                } else {
                    view?.findViewById<AppCompatTextView>(R.id.programEmptyTextView)
                        ?.setVisible(true)
                }
            }
        }
        // While picture-in-picture is active, no stream observer is attached, so the local player
        // stays unbuilt and the overlay is shown instead.
        when (isPipActive()) {
            false -> {
                observe(viewModel.streamUrlEvent) { event ->
                    event?.getContentIfNotHandled { url ->
                        releasePlayer()
                        startPlayback(url)
                    }
                }
            }
            true -> {
            }
        }
        requireView().findViewById<FrameLayout>(R.id.initializePlayerBtnLayout).setVisible(isPipActive())
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).setVisible(!isPipActive())
    }


    /**
     * Builds a new player for each URL and binds it to the view. The ads loader is attached before
     * prepare so that the ads wrapper can drive it. The HLS source is wrapped in an AdsMediaSource
     * that fetches ad media with the default data source factory. playWhenReady is set to true,
     * then overridden by wasPlaying, so a stream the user had paused comes back paused. The
     * controls, rotation sensor and resize mode are set up for the new player at the end.
     */
    private fun startPlayback(url: String) {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        requireView().findViewById<PlayerView>(R.id.exoPlayerView).player = player
        adsLoader?.setPlayer(player)
        val mediaDataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), getString(R.string.app_name))
        )

        val mediaUrl =
            url.toUri()

        val videoSource = createMediaSource(mediaUrl)

        val mediaSourceFactory = AdsMediaSource(
            videoSource,
            mediaDataSourceFactory,
            adsLoader,
            requireView().findViewById<PlayerView>(R.id.exoPlayerView)
        )

        player?.prepare(mediaSourceFactory)
        player?.playWhenReady = true
        player?.addListener(this)

        if (wasPlaying) {
            pausePlayback()
        } else {
            resumePlayback()
        }

        setupControls()
        val sensorManager =
            requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Rotation-vector updates are used only to keep MainActivity's portrait flag in step. They
        // are unregistered on stop and again in onDetach; the player built on resume registers
        // them again.
        sensorManager.registerListener(
            sensorListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            SensorManager.SENSOR_DELAY_NORMAL
        )

        applySavedResizeMode()
    }

    /**
     * Both null and -1 fall back to fit, and resizeFit then stores fit, so the -1 default is
     * replaced on first use. Any other stored mode is reapplied as is. For example, a stored
     * RESIZE_MODE_FIXED_WIDTH stays fixed width after rotation or a new stream.
     */
    private fun applySavedResizeMode() {
        playerLastResizeMode?.let {
            if (it == -1) {
                resizeFit()
            } else {
                setResizeMode(it)
            }
        } ?: resizeFit()
    }

    /**
     * Each rotation-vector event re-reports the current configuration's orientation to
     * MainActivity; the sensor values themselves are not read.
     */
    private val sensorListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent?) {
            val mainActivity = activityBase as? MainActivity
            mainActivity?.setPortraitMode(resources.configuration.orientation == ORIENTATION_PORTRAIT)
        }
    }

    // Device angle in degrees close to a landscape position
    private fun Int.isLandscapeAngle(): Boolean {
        // Example: 90 and 270 count as landscape, while 45 does not. OrientationEventListener's
        // unknown value of -1, reported when the device lies flat, falls in neither range.
        return this in 60..120 || this in 240..300
    }

    // Device angle in degrees close to a portrait position
    private fun Int.isPortraitAngle(): Boolean {
        // This includes the upside-down range 150..210. An angle such as 100 is neither portrait
        // nor landscape, so a forced orientation stays in place until the device is turned
        // further.
        return this in 0..30 || this in 330..360 || this in 150..210
    }


    /**
     * The counterpart of resumePlayback: it clears playWhenReady and keeps the loaded stream.
     */
    private fun pausePlayback() {
        player?.playWhenReady = false
        player?.playbackState
    }

    private fun resizeFixedWidth() {
        setResizeMode(mode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
    }

    private fun resizeFill() {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
    }

    private fun resizeFixedHeight() {
        setResizeMode(mode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
    }

    /**
     * The view is updated only if it exists, but the mode is persisted either way, so a choice
     * made without a view still applies next time.
     */
    private fun setResizeMode(mode: Int) {
        view?.findViewById<PlayerView>(R.id.exoPlayerView)?.resizeMode = mode
        playerLastResizeMode = mode
    }

    private fun resizeFit() {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
    }


    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    /**
     * Keeping the screen on is paired with clearing that flag in onStop. loadStreamUrl leads,
     * through streamUrlEvent, to startPlayback. The player is resized and the bottom bar shown
     * only in portrait.
     */
    override fun onResume() {
        super.onResume()

        activityBase.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.loadStreamUrl(channelItem.url)
        val isPortrait = activityBase.resources.configuration.orientation == ORIENTATION_PORTRAIT

        (activityBase as MainActivity?)?.resizePlayer(resize = isPortrait)
        (activity as? MainActivity)?.showBottomBar(show = isPortrait)

    }

    /**
     * The reference is nulled so that the safe calls elsewhere become no-ops until startPlayback
     * runs again.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * The position is saved in milliseconds under KEY_PLAYER_POSITION_MS, and playWhenReady under
     * KEY_PLAYER_PLAY_WHEN_READY.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only saved if a player is still attached; after onPause has released it, or while the
        // screen waits on the back stack without its view, nothing is stored.
        view?.findViewById<PlayerView>(R.id.exoPlayerView)?.player?.contentPosition?.let {
            outState.putLong(
                KEY_PLAYER_POSITION_MS, it
            )
        }
        view?.findViewById<PlayerView>(R.id.exoPlayerView)?.player?.playWhenReady?.let {
            outState.putBoolean(
                KEY_PLAYER_PLAY_WHEN_READY, it
            )
        }
    }

    override fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    /**
     * Releasing here as well as in onPause leaves no player while the screen is hidden. The
     * rotation sensor is only needed while a player runs.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
        (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(sensorListener)
        activityBase.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Day changes from the tabs are applied only while the controller allows them. A null tab maps
     * to position 0, which is Monday.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (weekProgramController.isChangeDayEnabled) {
            true -> {
                weekProgramController.changeData(tab?.position ?: 0)
            }
            else -> {
                return
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
    }

    /**
     * getLong and getBoolean return 0 and false when a key is missing. So a bundle saved without a
     * player seeks any attached player to the start and stops it from starting on its own.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            val playerPosition = it.getLong(KEY_PLAYER_POSITION_MS)
            requireView().findViewById<PlayerView>(R.id.exoPlayerView).player?.seekTo(playerPosition)
        }
        savedInstanceState?.let {
            val playWhenReady = it.getBoolean(KEY_PLAYER_PLAY_WHEN_READY)
            requireView().findViewById<PlayerView>(R.id.exoPlayerView).player?.playWhenReady =
                playWhenReady
        }
    }

    /**
     * Nothing is applied when no brightness has been stored.
     */
    private fun restoreBrightness() {
        getLastPlayerBrightnessUseCase()?.let { brightness -> setScreenBrightness(brightness) }
    }

    /**
     * Example: slider value 7 sets the window brightness to 0.7f. The slider is then moved to the
     * same value, and the value is persisted.
     */
    private fun setScreenBrightness(value: Int) {
        val lp = activityBase.window.attributes
        // Slider steps 1..10 map to tenths of full brightness, anything else to 0
        lp.screenBrightness = when (value) {
            1 -> 0.1f
            2 -> 0.2f
            3 -> 0.3f
            4 -> 0.4f
            5 -> 0.5f
            6 -> 0.6f
            7 -> 0.7f
            8 -> 0.8f
            9 -> 0.9f
            10 -> 1.0f
            else -> 0f
        }
        activityBase.window.attributes = lp
        view?.findViewById<SeekBar>(R.id.seekBarLight)?.progress = value
        saveLastPlayerBrightnessUseCase.invoke(value)
    }

    /**
     * Nothing is changed when no volume has been stored, so the system volume stays as it is.
     */
    private fun restoreVolume() {
        getLastPlayerVolumeUseCase()?.let { volume -> setVolume(volume) }
    }

    /**
     * Called by WeekProgramController with a list position, which is used directly as the scroll
     * target of the program list.
     */
    override fun onDaySelected(position: Int) {
        view?.findViewById<RecyclerView>(R.id.rvProgram)
            ?.scrollToPosition(position)
    }

    override fun onVolumeKey() {
        // The activity keeps this listener after the screen is left, until the next channel
        // screen sets its own; without a view there is no seek bar to follow the key.
        view ?: return
        // Reads the volume after the key has already changed it, then mirrors it into the seek bar
        // and storage.
        val currentVolume = audioManager.getStreamVolume(
            player?.audioStreamType ?: AudioManager.STREAM_MUSIC
        )
        requireView().findViewById<SeekBar>(R.id.seekBar).progress = currentVolume
        saveLastPlayerVolumeUseCase.invoke(currentVolume)

    }

    /**
     * Argument keys shared by this screen's navigation calls, and keys for the saved player state.
     */
    companion object {

        private const val ARG_CATEGORY_ITEM = "category"
        private const val ARG_CHANNEL_ITEM = "channel"
        private const val KEY_PLAYER_POSITION_MS = "keyPlayerPos"
        private const val KEY_PLAYER_PLAY_WHEN_READY = "keyPlayerPlayWhenReady"
        private const val KEY_RESIZE_MODE = "playerLastResizeMode"
        private const val ARG_OPENED_FROM_FAVOURITES = "openedFromFavourites"

        /**
         * Text shown in the info dialog when the channel has no description.
         */
        private const val EMPTY_INFO = "\u041e\u0442\u0441\u0443\u0442\u0441\u0432\u0443\u0435\u0442 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f"
    }
}
