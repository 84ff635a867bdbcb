package com.dalvelin.app.presentation.ui.show_tv_channel

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import arch.livedata.observe
import com.dalvelin.app.R
import com.dalvelin.app.core.base.listener.BaseActivityListener
import com.dalvelin.app.presentation.ui.show_tv_channel.epoxy.WeekProgramController
import com.dalvelin.app.presentation.ui.tv_channel.ChannelItem
import com.dalvelin.app.util.StreamKeyProvider
import com.dalvelin.app.util.date.DayOfWeekMapper
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.android.synthetic.main.fragment_show_tv_channel.*
import util.android.ui.view.ext.click
import util.android.ui.view.ext.fullscreenMode
import util.android.ui.view.ext.screenPortrait
import util.android.ui.view.ext.visibilityToggle
import java.util.Calendar

class ShowTvChannelFragment : BaseFragment(),
    TabLayout.OnTabSelectedListener, WeekProgramController.ProgramIndexListener,
    BaseActivityListener, Player.EventListener {

    override val layoutId: Int = R.layout.fragment_show_tv_channel

    private val viewModel: ShowTvChannelViewModel by viewModels()

    private val channel: ChannelItem by lazy { arguments?.getSerializable(CHANNEL) as ChannelItem }

    private var player: SimpleExoPlayer? = null

    private lateinit var controller: WeekProgramController

    private val audioManager by lazy {
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private var adsLoader: ImaAdsLoader? = null

    private var wasPlaying = false

    private var sensorListener: SensorEventListener? = null

    private fun initAdsLoader() {
        adsLoader = ImaAdsLoader.Builder(requireContext())
            .setAdEventListener { adEvent ->
                when (adEvent.type) {
                    AdEventType.TAPPED -> {
                        adsLoader?.let {
                            AdTapHandler().handle(requireContext(), it)
                        }
                    }
                    AdEventType.AD_BREAK_FETCH_ERROR -> {
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("Vast_ad_problem", bundle)
                    }
                    else -> {
                    }
                }
            }
            .buildForAdTag(Uri.parse(getString(R.string.url_fullv)))
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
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

    override fun onCurrentProgramIndex(index: Int) {
        rvProgram.scrollToPosition(index)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (controller.isChangeDayEnabled) {
            controller.changeData(tab?.position ?: 0)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun syncVolumeBar() {
        seekBar.progress = audioManager.getStreamVolume(player?.audioStreamType ?: AudioManager.STREAM_VOICE_CALL)
    }

    private fun setupControls() {
        btnRotate.click {
            if (activityBase().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                player?.let {
                    viewModel.setPlayer(it)
                }
                activityBase().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                activityBase().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                player?.let {
                    viewModel.setPlayer(it)
                }
            }
        }
        btnPlayPause.click {
            player?.let {
                val isPlaying = it.isPlaying
                if (isPlaying) {
                    imgPlayPause.setImageResource(R.drawable.exo_icon_play)
                    pausePlayer()
                } else {
                    imgPlayPause.setImageResource(R.drawable.exo_icon_pause)
                    resumePlayer()
                }
                wasPlaying = isPlaying
            }
        }
        seekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        seekBar.progress = audioManager.getStreamVolume(player?.audioStreamType ?: AudioManager.STREAM_VOICE_CALL)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        seekBarLight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val params = activityBase().window.attributes
                when (progress) {
                    1 -> params.screenBrightness = 0.1f
                    2 -> params.screenBrightness = 0.2f
                    3 -> params.screenBrightness = 0.3f
                    4 -> params.screenBrightness = 0.4f
                    5 -> params.screenBrightness = 0.5f
                    6 -> params.screenBrightness = 0.6f
                    7 -> params.screenBrightness = 0.7f
                    8 -> params.screenBrightness = 0.8f
                    9 -> params.screenBrightness = 0.9f
                    10 -> params.screenBrightness = 1f
                    else -> params.screenBrightness = 0f
                }
                activityBase().window.attributes = params
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun setupProgramList() {
        rvProgram.itemAnimator = null
        rvProgram.adapter = controller.adapter
    }

    private fun setupWeekTabs() {
        tlWeek.newTab().also {
            it.setText(getString(R.string.monday))
            tlWeek.addTab(it)
        }
        tlWeek.newTab().also {
            it.setText(getString(R.string.tuesday))
            tlWeek.addTab(it)
        }
        tlWeek.newTab().also {
            it.setText(getString(R.string.wednesday))
            tlWeek.addTab(it)
        }
        tlWeek.newTab().also {
            it.setText(getString(R.string.thursday))
            tlWeek.addTab(it)
        }
        tlWeek.newTab().also {
            it.setText(getString(R.string.friday))
            tlWeek.addTab(it)
        }
        tlWeek.newTab().also {
            it.setText(getString(R.string.saturday))
            tlWeek.addTab(it)
        }
        tlWeek.newTab().also {
            it.setText(getString(R.string.sunday))
            tlWeek.addTab(it)
        }
        tlWeek.getTabAt(DayOfWeekMapper.toTabIndex(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)))?.select()
        tlWeek.isEnabled = false
    }

    private fun observeViewModel() {
        viewModel.also {
            it.setRxPermission(RxPermissions(this))
            it.requestWriteSettings()
            observe(it.permissionGranted) {

            }
            observe(it.weekProgramsLiveData) { programs ->
                programs?.let {
                    tlWeek.isEnabled = true
                    tlWeek.isSmoothScrollingEnabled = true
                    tlWeek.setScrollPosition(
                        DayOfWeekMapper.toTabIndex(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)),
                        0f,
                        true
                    )
                    tlWeek.addOnTabSelectedListener(this)
                    controller.setListener(this)
                    controller.setData(
                        programs,
                        DayOfWeekMapper.toTabIndex(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                    )
                }
            }
            observe(it.keyLiveData) { resource ->
                resource?.onSuccess { key ->
                    releasePlayer()
                    if (viewModel.isPlayerMissing()) {
                        prepareStream(key)
                    } else {
                        player = SimpleExoPlayer.Builder(requireContext()).build()
                        exoPlayerView.player = player
                        player?.playWhenReady = true
                        val now = Calendar.getInstance()
                        val unix: Long = now.timeInMillis.div(1000).plus(18000L)
                        // Signed stream URL: timestamp, hash of secret + key + timestamp, and the altered secret
                        val secret = StreamKeyProvider.signatureSecret(requireContext()) ?: ""
                        val sig = StreamKeyProvider.hash("$secret$key$unix" + secret.split(*charArrayOf()).joinToString("").trim())
                        val uri = Uri.parse(
                            "${channel.url}?wmsAuthSign=" + "${unix}S${sig}S" + secret.replace('.', 'h').trim()
                        )
                        val mediaSource = buildMediaSource(uri)
                        player?.prepare(mediaSource, true, false)
                        setupControls()
                    }
                }
            }
        }
    }

    private fun prepareStream(key: String) {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        exoPlayerView.player = player
        adsLoader?.setPlayer(player)
        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), getString(R.string.app_name))
        )
        val now = Calendar.getInstance()
        val unix: Long = now.timeInMillis.div(1000).plus(18000L)
        // Signed stream URL: timestamp, hash of secret + key + timestamp, and the altered secret
        val secret = StreamKeyProvider.signatureSecret(requireContext()) ?: ""
        val sig = StreamKeyProvider.hash("$secret$key$unix" + secret.split(*charArrayOf()).joinToString("").trim())
        val uri = Uri.parse(
            "${channel.url}?wmsAuthSign=" + "${unix}S${sig}S" + secret.replace('.', 'h').trim()
        )
        val mediaSource: MediaSource = buildMediaSource(uri)
        val adsMediaSource =
            AdsMediaSource(
                mediaSource,
                dataSourceFactory,
                adsLoader,
                exoPlayerView
            )
        player?.prepare(adsMediaSource)
        player?.playWhenReady = true
        player?.addListener(this)
        if (wasPlaying)
            pausePlayer()
        else
            resumePlayer()
        setupControls()

        val sensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        activityBase().findViewById<Toolbar>(R.id.toolbar).screenPortrait()
                    }
                    else -> {
                        activityBase().findViewById<Toolbar>(R.id.toolbar).fullscreenMode()
                    }

                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

            }

        }
        (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager).also {
            // One listener at a time: the one of the stream prepared last, until the view is gone.
            sensorListener?.let { old -> it.unregisterListener(old) }
            sensorListener = sensorEventListener
            val rotationSensor = it.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            it.registerListener(sensorEventListener, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private fun pausePlayer() {
        player?.let {
            it.playWhenReady = false
            it.playbackState
        }
    }

    private fun releasePlayer() {
        adsLoader?.setPlayer(null)
        player?.release()
        player = null
    }

    private fun resumePlayer() {
        player?.let {
            it.playWhenReady = true
            it.playbackState
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (viewModel.loading == null) {
            viewModel.loading = false
            activityBase().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        activity?.getPreferences(Context.MODE_PRIVATE)?.let { sp ->
            val isLight = sp.getBoolean(getString(R.string.light_theme), false)
            rvProgram.setBackgroundColor(ContextCompat.getColor(requireContext(), if (isLight) R.color.light_gray else R.color.colorBlack))
            tlWeek.setBackgroundColor(ContextCompat.getColor(requireContext(), if (isLight) R.color.light_gray else R.color.colorBlack))
            tlWeek.setTabTextColors(ContextCompat.getColor(requireContext(), if (isLight) R.color.colorBlack else R.color.light_gray), ContextCompat.getColor(requireContext(), R.color.ginger))
            controller = WeekProgramController(requireContext(), isLight)
            activityBase().supportActionBar?.title = channel.name
            viewModel.loadWeekPrograms(channel.id)
            activityBase().findViewById<Toolbar>(R.id.toolbar).visibilityToggle(activityBase().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            activityBase().setActivityListener(this)
            observeViewModel()
            initAdsLoader()
            setupProgramList()
            setupWeekTabs()
            if (activityBase().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activityBase().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                activityBase().supportActionBar?.hide()
            } else {
                activityBase().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                activityBase().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                activityBase().supportActionBar?.show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activityBase().setNavigationVisible(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        adsLoader?.release()
        sensorListener?.let { (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(it) }
        sensorListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        activityBase().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.fetchKey()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
        activityBase().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {

        private const val CHANNEL = "channel"

    }

}
