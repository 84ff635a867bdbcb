package kotlinx.android.synthetic.main.fragment_show_tv_channel

import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.findCachedViewById

// The views of layout fragment_show_tv_channel that ShowTvChannelFragment uses, as the Kotlin
// Android Extensions plugin would have made them: one property per id, found in the fragment's view.

val Fragment.exoPlayerView: PlayerView get() = requireView().findCachedViewById(R.id.exoPlayerView)

/**
 * These names match the fragment_channel properties in another package. The import decides which
 * set a screen uses, and each reads the fragment's current view.
 */
val Fragment.seekBarLight: SeekBar get() = requireView().findCachedViewById(R.id.seekBarLight)

val Fragment.seekBar: SeekBar get() = requireView().findCachedViewById(R.id.seekBar)

val Fragment.btnPlayPause: LinearLayoutCompat get() = requireView().findCachedViewById(R.id.btnPlayPause)

val Fragment.imgPlayPause: AppCompatImageView get() = requireView().findCachedViewById(R.id.imgPlayPause)

val Fragment.btnRotate: AppCompatImageView get() = requireView().findCachedViewById(R.id.btnRotate)

val Fragment.tlWeek: TabLayout get() = requireView().findCachedViewById(R.id.tlWeek)

val Fragment.rvProgram: RecyclerView get() = requireView().findCachedViewById(R.id.rvProgram)
