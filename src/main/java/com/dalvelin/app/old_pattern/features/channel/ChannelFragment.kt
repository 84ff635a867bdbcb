/*
 * Plays one TV channel's HLS stream with ads and shows that channel's week program, plus a
 * horizontal strip for switching to neighbouring channels. Arguments pick the channel, an optional
 * category filter and whether the strip comes from the saved favourites list. Playback follows the
 * lifecycle: onResume asks the view model for a ready URL, the observer set up in observeViewModel
 * restarts the player whenever that URL arrives, and onPause and onStop release the player again.
 * Vertical swipes over the player change screen brightness on the left half and volume on the
 * right half. Both values are persisted through injected use cases and restored when the screen
 * opens.
 */
package com.dalvelin.app.old_pattern.features.channel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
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
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvelin.app.R
import com.dalvelin.app.favourites.Preference
import com.dalvelin.app.favourites.ext.MenuOrderMapper
import com.dalvelin.app.core.util.ext.setVisibleOrGone
import com.dalvelin.app.channel.usecase.GetBrightnessUseCase
import com.dalvelin.app.channel.usecase.GetChannelsUseCase
import com.dalvelin.app.channel.usecase.GetVolumeUseCase
import com.dalvelin.app.channel.usecase.SetBrightnessUseCase
import com.dalvelin.app.channel.usecase.SetVolumeUseCase
import com.dalvelin.app.old_pattern.core.platform.BaseActivity
import com.dalvelin.app.old_pattern.core.platform.observeLiveData
import com.dalvelin.app.old_pattern.core.platform.onClick
import com.dalvelin.app.old_pattern.features.category.CategoryItem
import com.dalvelin.app.old_pattern.features.channel.epoxy.WeekProgramController
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.dalvelin.app.old_pattern.features.main.MainActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_channel.*
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import java.util.Calendar
import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.ceil

/**
 * Also serves as the player's event listener, the week tab listener, the activity's hardware
 * volume key listener and the program controller's day listener.
 */
class ChannelFragment : ChannelBaseFragment(), Player.EventListener,
    TabLayout.OnTabSelectedListener, BaseActivity.VolumeKeyListener,
    WeekProgramController.WeekProgramListener {

    override val layoutId: Int = R.layout.fragment_channel

    private val viewModel: ChannelViewModel by viewModels()

    /**
     * Feeds the program list; it is bound to the list in setupProgramList and receives data once
     * the week program arrives.
     */
    private val weekProgramController = WeekProgramController()
    /**
     * Required argument: the cast throws if "channel" is missing or is not a ChannelItem.
     */
    private val channelItem by lazy { arguments?.getSerializable("channel") as ChannelItem }
    private val audioManager by lazy { requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val channelAdapter by lazy { ChannelAdapter() }
    /**
     * Optional argument; when present it restricts the channel strip to channels of that category.
     */
    private val categoryItem by lazy { arguments?.getSerializable("category") as? CategoryItem }
    /**
     * A missing argument counts as false.
     */
    private val openedFromFavourites by lazy { arguments?.getBoolean("openedFromFavourites", false) == true }

    @Inject
    lateinit var getChannelsUseCase: GetChannelsUseCase

    @Inject
    lateinit var saveLastPlayerVolumeUseCase: SetVolumeUseCase

    @Inject
    lateinit var getLastPlayerVolumeUseCase: GetVolumeUseCase

    @Inject
    lateinit var saveLastPlayerBrightnessUseCase: SetBrightnessUseCase

    @Inject
    lateinit var getLastPlayerBrightnessUseCase: GetBrightnessUseCase

    /**
     * Created on attach and released in onDestroy, so it outlives single player instances; each
     * new player is handed to it in startPlayer.
     */
    private var adsLoader: ImaAdsLoader? = null
    /**
     * Non-null only between startPlayer and releasePlayer.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Holds the playing state from before the last play/pause tap; startPlayer reads it to keep a
     * paused stream paused across restarts.
     */
    private var wasPlaying = false

    /**
     * The default of -1 is treated by applyResizeMode the same as null, meaning no mode has been
     * chosen yet.
     */
    var playerLastResizeMode: Int? by Preference<Int?>("playerLastResizeMode", -1)

    /**
     * Rotation vector events are only a trigger here: each event re-reads the configured
     * orientation and pushes it to the activity.
     */
    private val orientationSensorListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent?) {
            val isPortraitOrientation = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            (activityBase as? MainActivity)?.setPortraitMode(isPortraitOrientation)
        }
    }

    /** Enabled with each view and disabled when that view is destroyed. */
    private var orientationListener: OrientationEventListener? = null

    /**
     * Y position the current swipe step is measured from; it moves to the finger after each step,
     * and a lift resets it.
     */
    private var volumeBrightnessSeek = 0f
    /**
     * Signed distance, rounded up, from the anchor to the current finger position.
     */
    private var touchDeltaY = 0L
    /**
     * Set on touch down from which half of the screen the finger landed on; it stays fixed for the
     * rest of that gesture.
     */
    private var isLeftHalfTouch = false
    private var isRightHalfTouch = false
    /**
     * Marks that the current gesture changed volume or brightness, so its up event is reported as
     * handled.
     */
    var consumedTouch = false

    // Minimal vertical swipe distance, in pixels, for one volume or brightness step
    private val touchThreshold = 50L

    /**
     * Releases the ads loader created in onAttach(Activity).
     */
    override fun onDestroy() {
        adsLoader?.release()
        super.onDestroy()
    }

    /**
     * Reached from the Context overload's super call when the host is an activity, so the ads
     * loader exists before any view is created.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        adsLoader = createAdsLoader()
    }

    /**
     * Registered here and unregistered in onDetach, so orientation updates cover the whole time
     * the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(orientationSensorListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * Enables this fragment's menu and locks the navigation drawer while a channel is open.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        activityBase.setDrawerEnabled(false)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Stops the listener enabled in initView, so it no longer fires without a view.
     */
    override fun onDestroyView() {
        orientationListener?.disable()
        super.onDestroyView()
    }

    /**
     * Pairs with the registration in onAttach(Context).
     */
    override fun onDetach() {
        super.onDetach()
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(orientationSensorListener)
    }

    /**
     * Order matters: the portrait flag and the fullscreen default are set before the listeners and
     * lists are built, and the saved volume is applied only after the view is set up.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        (activityBase as? MainActivity)?.setPortraitMode(
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        // The view model outlives configuration changes, so a fullscreen value that is already set
        // is kept rather than reset.
        if (viewModel.isFullscreen() == null) {
            viewModel.setFullscreen(false)
        }
        enableOrientationListener()
        setupProgramPadding()
        activityBase.supportActionBar?.setTitle(channelItem.name)
        viewModel.loadWeekProgram(channelItem.id)
        activityBase.setVolumeKeyListener(this)
        observeViewModel()
        setupProgramList()
        setupWeekTabs()
        setupLandscapeMode()
        rv_channel_channels?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rv_channel_channels?.adapter = channelAdapter
        // Tapping another channel opens a new channel screen with the same category and favourites
        // arguments, so the strip keeps showing the same list.
        channelAdapter.setOnItemClickListener { adapter, _, position ->
            val navController = findNavController()
            val bundle = bundleOf(
                "channel" to adapter.getItem(position) as ChannelItem,
                "category" to categoryItem,
                "openedFromFavourites" to openedFromFavourites
            )
            // Pops back to the channels list, which stays, before pushing the new channel screen,
            // so channel screens do not pile up on the back stack.
            val navOptions = NavOptions.Builder()
            navOptions.setPopUpTo(R.id.channelsFragment, false)
            navController.navigate(R.id.channelFragment, bundle, navOptions.build())
        }
        loadChannels()
        // A missing activity also passes here; the cast below then yields null
        if (activity is MainActivity?) {
            (activity as MainActivity?)?.setOnPlayerRestartListener {
                observeViewModel()
            }
        }
        // Leaving picture-in-picture and re-running observeViewModel restores the in-screen player
        // and swaps the placeholder back.
        initializePlayerBtnLayout.setOnClickListener {
            closePip()
            observeViewModel()
        }
        restoreVolume()
        (activity as? MainActivity)?.onChannelOpened()
        setupTouchListener()
    }

    /**
     * The info action is shown only when the channel has a non-empty description to display.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_channel, menu)

        val infoMenuItem = menu.findItem(R.id.action_info)
        infoMenuItem.isVisible = channelItem.description.isNullOrEmpty().not()

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * onStop releases the player again; releasePlayer nulls the field, so the second call does
     * nothing.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * Keeps the screen on during playback; onStop clears the flag.
     */
    override fun onResume() {
        super.onResume()
        activityBase.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Its result reaches the readyUrl observer, which starts a fresh player, so returning to
        // the screen always rebuilds playback.
        viewModel.loadReadyUrl(channelItem.url)

        // Toolbar and bottom navigation are shown only in portrait, leaving the player the whole
        // screen in landscape.
        val isPortraitOrientation =
            activityBase.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        (activityBase as MainActivity?)?.setToolbarVisibility(isPortraitOrientation)
        (activity as? MainActivity)?.setBottomNavigationVisibility(isPortraitOrientation)
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
        activityBase.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Position and play/pause state are stored so that a recreated view can resume the stream.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A screen waiting on the back stack has no view and no player to save.
        view ?: return
        exoPlayerView?.player?.let {
            outState.putLong("keyPlayerPos", it.contentPosition)
        }
        exoPlayerView?.player?.let {
            outState.putBoolean("keyPlayerPlayWhenReady", it.playWhenReady)
        }
    }

    /**
     * Has an effect only if a player is already attached to the view when state is restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            val position = it.getLong("keyPlayerPos")
            exoPlayerView.player?.seekTo(position)
        }

        savedInstanceState?.let {
            val playWhenReady = it.getBoolean("keyPlayerPlayWhenReady")
            exoPlayerView.player?.playWhenReady = playWhenReady
        }
    }

    /**
     * Both actions fall through to the superclass result, which is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> showChannelInfo()
            R.id.action_tv_share -> openCastSettings()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The playback controls are switched on once the stream first reaches the ready state.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            exoPlayerView.useController = true
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Day switching is ignored until the controller allows it; a null tab falls back to the first
     * day.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (weekProgramController.isChangeDayEnabled) {
            weekProgramController.changeData(tab?.position ?: 0)
        }
    }

    /**
     * Called by the controller with the list position of the chosen day.
     */
    override fun onDaySelected(position: Int) {
        rvProgram?.scrollToPosition(position)
    }

    override fun onVolumeKey() {
        // The activity keeps this listener after the screen is left, until the next channel
        // screen sets its own; without a view there is no seek bar to follow the key.
        view ?: return
        // The music stream is the fallback when no player exists; the seek bar and saved volume
        // follow the system level after a hardware key press.
        val volumeLevel = audioManager.getStreamVolume(player?.audioStreamType ?: AudioManager.STREAM_MUSIC)

        // Setting the progress fires the seek bar listener, which writes the level back through
        // setVolume.
        seekBar.progress = volumeLevel
        saveLastPlayerVolumeUseCase.setVolume(volumeLevel)
    }

    /**
     * Undoes an orientation forced by the rotate button: once the device is physically turned to
     * match it, control goes back to the user's rotation setting.
     */
    private fun enableOrientationListener() {
        val orientationEventListener = object : OrientationEventListener(requireActivity()) {
            override fun onOrientationChanged(orientation: Int) {
                if (activity == null) return
                try {
                    if (Settings.System.getInt(requireActivity().contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
                        return
                    }
                } catch (error: Throwable) {
                    // Auto-rotate setting unreadable: go on as if it were enabled
                }

                if (viewModel.isReady()) {
                    // Compares against the orientation requested by the rotate button, not against
                    // the current display orientation.
                    val currentRotation = activityBase.requestedOrientation

                    // Example: after rotating to landscape, a device angle of 90 lies in 60..120,
                    // so the lock is lifted; an angle of 0 keeps it. ORIENTATION_UNKNOWN (-1)
                    // matches neither range.
                    if (currentRotation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && isLandscapeAngle(orientation) ||
                        currentRotation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && isPortraitAngle(orientation)) {
                        // Clearing the ready flag keeps further angle events from acting until the
                        // rotate button sets it again.
                        activityBase.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                        viewModel.setReady(false)
                    }
                }
            }
        }

        orientationEventListener.enable()
        orientationListener = orientationEventListener
    }

    /**
     * Each 50-pixel vertical step of a swipe changes volume or brightness by one seek bar unit.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        exoPlayerView.setOnTouchListener { _, event ->
            when (event.action) {
                // The half is decided once here by comparing x with half the display width in
                // pixels.
                MotionEvent.ACTION_DOWN -> {
                    volumeBrightnessSeek = event.y
                    isLeftHalfTouch = event.x < getScreenWidth() / 2.0f
                    isRightHalfTouch = !isLeftHalfTouch
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: a touch at y=400 that moves to y=455 gives a delta of 55, which
                    // reaches the threshold; a finger moving downward produces a positive delta.
                    touchDeltaY = ceil(event.y - volumeBrightnessSeek).toLong()
                    if (abs(touchDeltaY) >= touchThreshold) {
                        if (isLeftHalfTouch) {
                            // Finger moved down, so the anchor is above it and the value goes
                            // down; moving up raises it.
                            if (volumeBrightnessSeek < event.y) {
                                volumeBrightnessSeek = event.y
                                decreaseBrightness()
                            }
                            else {
                                volumeBrightnessSeek = event.y
                                increaseBrightness()
                            }
                        }
                        else {
                            if (volumeBrightnessSeek < event.y) {
                                volumeBrightnessSeek = event.y
                                decreaseVolume()
                            }
                            else {
                                volumeBrightnessSeek = event.y
                                increaseVolume()
                            }
                        }
                        // Not reset on move, so one step anywhere in the gesture marks the whole
                        // gesture as a swipe.
                        consumedTouch = true
                    }
                }
                // Clears the anchor and delta so the next gesture starts fresh.
                MotionEvent.ACTION_UP -> {
                    volumeBrightnessSeek = 0f
                    touchDeltaY = 0
                    if (consumedTouch) {
                        consumedTouch = false
                        // Returning true keeps the view's own touch handling from receiving the
                        // end of a swipe; plain taps return false and reach it.
                        return@setOnTouchListener true
                    }
                    consumedTouch = false
                }
            }
            false
        }
    }

    /**
     * Called only from setupLandscapeMode, so the resize settings are reachable only in landscape.
     */
    private fun setupSettingsButton() {
        iv_player_setting?.isVisible = true
        iv_player_setting?.onClick {
            showPlayerSettings()
        }
    }

    /**
     * Each of the four options closes the dialog and applies and stores one resize mode.
     */
    private fun showPlayerSettings() {
        context?.let { context ->
            val layoutView = View.inflate(context, R.layout.dialog_player_settings, null)
            this.context?.let {
                AlertDialog.Builder(it).setView(layoutView).create()
            }?.apply {
                layoutView.findViewById<TextView>(R.id.playerSettingVideoSize)?.onClick {
                    dismiss()
                    setResizeModeFit()
                }
                layoutView.findViewById<TextView>(R.id.playerSettingFitXY)?.onClick {
                    dismiss()
                    setResizeModeFill()
                }
                layoutView.findViewById<TextView>(R.id.playerSettingFitX)?.onClick {
                    dismiss()
                    setResizeModeFitX()
                }
                layoutView.findViewById<TextView>(R.id.playerSettingFitY)?.onClick {
                    dismiss()
                    setResizeModeFitY()
                }
                show()
            }
        }
    }

    private fun setResizeModeFit() {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
    }

    private fun setResizeModeFitX() {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
    }

    private fun setResizeModeFill() {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
    }

    private fun setResizeModeFitY() {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
    }

    /**
     * Both the view and the stored preference are updated, so the choice survives player restarts
     * and later sessions.
     */
    private fun setResizeMode(resizeMode: Int) {
        exoPlayerView?.resizeMode = resizeMode
        playerLastResizeMode = resizeMode
    }

    /**
     * Moves the volume seek bar by one unit within 0..max; the seek bar listener then applies the
     * level to the audio stream.
     */
    private fun increaseVolume() {
        val seekBarVolume = seekBar
        val volume = seekBarVolume.progress
        if (volume < seekBarVolume.max)
            seekBarVolume.progress = volume + 1
    }

    private fun decreaseVolume() {
        val seekBarVolume = seekBar
        val volume = seekBarVolume.progress
        if (volume > 0)
            seekBarVolume.progress = volume - 1
    }

    /**
     * Like the volume helpers, only the seek bar is changed here; its listener then calls
     * setScreenBrightness.
     */
    private fun increaseBrightness() {
        val seekBarBrightness = seekBarLight
        val fullBrightness = seekBarBrightness.max
        val brightness = seekBarBrightness.progress
        if (brightness < fullBrightness) {
            seekBarBrightness.progress = brightness + 1
        }
    }

    private fun decreaseBrightness() {
        val seekBarBrightness = seekBarLight
        val brightness = seekBarBrightness.progress
        if (brightness > 0) {
            seekBarBrightness.progress = brightness - 1
        }
    }

    /**
     * Width in pixels of the default display, used to split touches into left and right halves.
     */
    private fun getScreenWidth(): Int {
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    /**
     * Angles from OrientationEventListener are degrees in 0..359; these ranges cover both
     * landscape sides.
     */
    private fun isLandscapeAngle(orientation: Int) = orientation in 60..120 || orientation in 240..300

    /**
     * Includes 150..210, so an upside-down device also counts as portrait.
     */
    private fun isPortraitAngle(orientation: Int) = orientation in 0..30 || orientation in 330..360 || orientation in 150..210

    /**
     * Called on every player start, so the listeners are bound again for each new player.
     */
    private fun setupControls() {
        btnRotate.onClick {
            // The player is handed to the view model before the orientation request in portrait
            // and after it in landscape.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                player?.let {
                    viewModel.setPlayer(it)
                }

                activityBase.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                activityBase.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                player?.let {
                    viewModel.setPlayer(it)
                }
            }
            // Re-applies the stored resize mode and arms the orientation listener to release the
            // forced orientation later.
            applyResizeMode()
            viewModel.setReady(true)
        }

        // The icon and action follow the state read before the tap: playing leads to pause and the
        // play icon, and paused leads to resume and the pause icon.
        btnPlayPause.onClick {
            player?.let {
                val isPlaying = it.isPlaying

                imgPlayPause.setImageResource(if (!isPlaying) {
                    R.drawable.exo_icon_pause
                } else {
                    R.drawable.exo_icon_play
                })

                if (!isPlaying) {
                    resumePlayer()
                } else {
                    pausePlayer()
                }
                // Example: tapping while playing stores true, so the next startPlayer pauses;
                // tapping while paused stores false and playback resumes.
                wasPlaying = isPlaying
            }
        }

        with(seekBar) {
            // The scale runs from zero to the music stream's maximum, matching the levels
            // setVolume writes.
            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            progress = audioManager.getStreamVolume(player?.audioStreamType ?: 0)

            // Any progress change, from the user, a swipe step or a volume key, is applied to the
            // stream and saved.
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    setVolume(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })
        }

        // Every progress change goes through setScreenBrightness, which also saves it.
        seekBarLight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setScreenBrightness(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // Hands the stream to picture-in-picture: the in-screen player is released and a
        // placeholder takes its place until picture-in-picture is closed.
        pipBtn.setOnClickListener {
            releasePlayer()
            val streamUrl = viewModel.readyUrl.value?.data
            if (streamUrl != null) {
                startPicture(streamUrl, channelItem)
            }
            initializePlayerBtnLayout.setVisibleOrGone(true)
            exoPlayerView.setVisibleOrGone(false)

            // In landscape the screen also restores portrait mode and leaves via navigateUp.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setImmersiveMode()
                (activity as MainActivity?)?.setPortraitMode(true)
                findNavController().navigateUp()
            }
        }

        // Applied after the seek bar listener is attached, so the saved brightness also reaches
        // the window.
        restoreBrightness()
    }

    /**
     * Does nothing in portrait; in landscape it keeps the system bars hidden and offers the resize
     * settings.
     */
    private fun setupLandscapeMode() {
        if (activityBase.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return
        }
        hideSystemUi()
        // The bars are hidden again each time they become visible.
        activityBase.setOnSystemUiVisibilityListener { visible ->
            if (visible) {
                hideSystemUi()
            }
        }
        setupSettingsButton()
        applyResizeMode()
    }

    /**
     * Only layout flags are set here, so content is laid out behind the system bars without hiding
     * them.
     */
    private fun setImmersiveMode() {
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    /**
     * Progress steps 1 to 10 become window brightness in tenths.
     */
    private fun setScreenBrightness(brightness: Int) {
        val activity = activityBase
        val lp = activity.window.attributes

        // Example: 7 gives 0.7f and 10 gives 1f; 0 and any value outside 1..10 give 0f.
        lp.screenBrightness = when (brightness) {
            1 -> 0.1f
            2 -> 0.2f
            3 -> 0.3f
            4 -> 0.4f
            5 -> 0.5f
            6 -> 0.6f
            7 -> 0.7f
            8 -> 0.8f
            9 -> 0.9f
            10 -> 1f
            else -> 0f
        }
        activity.window.attributes = lp
        // Called from the seek bar's own listener with its current value.
        seekBarLight?.progress = brightness
        saveLastPlayerBrightnessUseCase.setBrightness(brightness)
    }

    /**
     * Flags 0 change the music stream's level without showing the system volume panel.
     */
    private fun setVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        saveLastPlayerVolumeUseCase.setVolume(volume)
    }

    /**
     * A null description falls back to a fixed text; the menu item leading here is hidden when
     * there is no description.
     */
    private fun showChannelInfo() {
        with(layoutInflater) {
            val dialogLayout = inflate(R.layout.dialog_channel_info, null)
            dialogLayout.findViewById<TextView>(R.id.title)?.text = channelItem.name
            dialogLayout.findViewById<TextView>(R.id.description)?.text = channelItem.description ?: "Отсутсвует информация"

            AlertDialog.Builder(requireContext()).setView(dialogLayout).show()
        }
    }

    /**
     * Uses the system cast settings action; when no activity can handle it, startActivity throws
     * and a toast is shown instead.
     */
    private fun openCastSettings() {
        try {
            startActivity(Intent("android.settings.CAST_SETTINGS"))
        }
        catch (error: Throwable) {
            Toast.makeText(requireContext(), R.string.channel_cant_share_on_tv, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * ORs onto the current flags so other system UI flags are kept; sticky immersive mode lets the
     * bars show briefly on a swipe.
     */
    private fun hideSystemUi() {
        activity?.window?.decorView?.let { decorView ->
            val flags = (decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            activity?.window?.decorView?.systemUiVisibility = flags
        }
    }

    /**
     * Item animations are turned off for the program list.
     */
    private fun setupProgramList() {
        rvProgram.apply {
            itemAnimator = null
            adapter = weekProgramController.adapter
        }
    }

    /**
     * Seven tabs starting on Monday; today's tab is selected through MenuOrderMapper's mapping of
     * Calendar.DAY_OF_WEEK.
     */
    private fun setupWeekTabs() {
        tlWeek.apply {
            addTab(newTab().setText(getString(R.string.monday)))
            addTab(newTab().setText(getString(R.string.tuesday)))
            addTab(newTab().setText(getString(R.string.wednesday)))
            addTab(newTab().setText(getString(R.string.thursday)))
            addTab(newTab().setText(getString(R.string.friday)))
            addTab(newTab().setText(getString(R.string.saturday)))
            addTab(newTab().setText(getString(R.string.sunday)))
            getTabAt(MenuOrderMapper.toSortOrder(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)))?.select()
            // Stays disabled until a non-empty week program arrives in observeViewModel.
            isEnabled = false
        }
    }

    /**
     * Posting to the main looper defers the call until after the current initialisation has
     * finished.
     */
    private fun setupProgramPadding() {
        Handler(Looper.getMainLooper()).post {
            (activityBase as? MainActivity)?.observeNavigationBarHeight {
                // A null height is skipped, leaving the current padding in place.
                val bottom = it ?: return@observeNavigationBarHeight
                rvProgram?.apply {
                    this.setPadding(paddingLeft, paddingTop, paddingRight, bottom)
                }
            }
        }
    }

    /**
     * Wires permissions, the week program and the stream URL, then picks between the player and
     * the picture-in-picture placeholder.
     */
    private fun observeViewModel() {
        viewModel.setRxPermission(com.tbruyelle.rxpermissions3.RxPermissions(this))
        viewModel.requestPermission()
        observeLiveData(viewModel.getPlayerReady()) { }
        programEmptyTextView?.setVisibleOrGone(false)
        // A null list is ignored; an empty list shows the empty-program text instead of the tabs
        // and program.
        observeLiveData(viewModel.getWeekProgram()) { list ->
            list ?: return@observeLiveData
            if (list.isNotEmpty()) {
                programEmptyTextView?.setVisibleOrGone(false)
                tlWeek.apply {
                    isEnabled = true
                    isSmoothScrollingEnabled = true
                    this.setScrollPosition(
                        MenuOrderMapper.toSortOrder(
                            Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                        ), 0F, true
                    )
                    // The tab listener is added only here, so day switching becomes possible only
                    // after program data exists.
                    addOnTabSelectedListener(this@ChannelFragment)
                }
                weekProgramController.let { controller ->
                    controller.setListener(this)
                    controller.setData(list,
                        MenuOrderMapper.toSortOrder(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)))
                }
            }
            else {
                programEmptyTextView?.setVisibleOrGone(true)
            }
        }

        // While picture-in-picture is active the stream URL is not observed, so no second player
        // is started.
        if (!isPipActive()) {
            observeLiveData(viewModel.readyUrl) {
                it?.ifSuccess { readyUrl ->
                    releasePlayer()
                    startPlayer(readyUrl)
                }
            }
        }
        // Exactly one of the placeholder and the player view is visible, depending on
        // picture-in-picture.
        initializePlayerBtnLayout.setVisibleOrGone(isPipActive())

        exoPlayerView.setVisibleOrGone(!isPipActive())
    }

    /**
     * Each call builds a new player, so callers release the old one first, as the readyUrl
     * observer does.
     */
    private fun startPlayer(readyUrl: String) {
        player = SimpleExoPlayer.Builder(requireContext()).build()

        exoPlayerView.player = player
        // The same ads loader serves each new player.
        adsLoader?.setPlayer(player)

        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), getString(R.string.app_name))
        )

        val mediaSource: MediaSource = createMediaSource(Uri.parse(readyUrl))

        // Wraps the HLS source so that ads are loaded by the ads loader and shown over the player
        // view.
        val adsMediaSource = AdsMediaSource(
            mediaSource,
            dataSourceFactory,
            adsLoader,
            exoPlayerView
        )

        player?.prepare(adsMediaSource)
        player?.playWhenReady = true
        player?.addListener(this)
        // playWhenReady is set just above, so this decides the final state from the last
        // play/pause tap.
        if (wasPlaying) pausePlayer()
        else resumePlayer()
        // Control binding and resize mode depend on the new player and therefore come after it
        // exists.
        setupControls()

        applyResizeMode()
    }

    /**
     * With no stored mode the fit mode is used, and that mode is then stored as the choice.
     */
    private fun applyResizeMode() {
        with(playerLastResizeMode) {
            if (this == null || this == -1) {
                setResizeModeFit()
            }
            else {
                setResizeMode(this)
            }
        }
    }

    /**
     * Pausing only clears playWhenReady; the player keeps its buffered stream.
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
     * Safe to call repeatedly: the second call finds null and does nothing.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * Load failures are ignored, leaving the channel strip as it was.
     */
    private fun loadChannels() {
        getChannelsUseCase.getChannels({ bindChannels(it) }, { _, _ -> })
    }

    /**
     * The strip shows either the saved favourites or the fetched channels, optionally filtered by
     * category.
     */
    private fun bindChannels(channels: List<ChannelItem>) {
        // In this branch the fetched channels are not used; the strip is rebuilt from the JSON
        // stored in the activity's preferences.
        if (openedFromFavourites) {
            val json = Json { encodeDefaults = false }
            val serializer = ListSerializer(ChannelItem.serializer())
            // The preference key and the fallback JSON both come from string resources, and the
            // fallback is also used when the activity is gone.
            val favourites = activity?.getPreferences(Context.MODE_PRIVATE)?.getString(getString(R.string.favourite),
                getString(R.string.empty_list)) ?: getString(R.string.empty_list)
            val links = json.decodeFromString(serializer, favourites)

            channelAdapter.setList(ArrayList(links))
        }
        else {
            var list: List<ChannelItem> = channels
            if (categoryItem != null) {
                // A channel is kept only if its category list contains the category id as a Long;
                // a null category list drops the channel.
                list = channels.filter { item -> item.categoryId?.contains(categoryItem?.id?.toLong()) ?: false }
            }
            channelAdapter.setList(ArrayList(list))
            // Scrolls the strip to the currently open channel.
            channelAdapter.data.indexOf(channelItem).also { position ->
                rv_channel_channels?.scrollToPosition(position)
            }
        }
    }

    /**
     * Applies the saved level to the music stream before any player exists; nothing happens when
     * nothing was saved.
     */
    private fun restoreVolume() {
        getLastPlayerVolumeUseCase.getVolume()?.let { setVolume(it.toInt()) }
    }

    /**
     * Called at the end of setupControls, once the brightness seek bar has its listener.
     */
    private fun restoreBrightness() {
        getLastPlayerBrightnessUseCase.getBrightness()?.let { setScreenBrightness(it.toInt()) }
    }

    /**
     * Builds the HLS source with an HTTP factory whose user agent and extra request headers come
     * from string resources.
     */
    private fun createMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory: HttpDataSource.BaseFactory =
            DefaultHttpDataSourceFactory(getString(R.string.user_agent))
                .apply {

                    // Referer and origin both point to the configured base host, while the host
                    // header takes the stream URI's own host.
                    defaultRequestProperties.set(mapOf(
                        getString(R.string.referer) to getString(R.string.base_host),
                        getString(R.string.origin) to getString(R.string.base_host),
                        getString(R.string.host) to uri.host))
                }

        // checkNotNull throws if the factory is null; the cast matches the type the factory was
        // created with.
        return HlsMediaSource.Factory(Assertions.checkNotNull(dataSourceFactory) as DefaultHttpDataSourceFactory)
            .createMediaSource(uri)
    }
}
