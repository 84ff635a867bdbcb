// What the kotlinx.android.synthetic compiler plugin would have generated for the layout
// fragment_channel: one property per view id that the channel screen uses, each finding its view
// by R.id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_channel

import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.findCachedViewById

/**
 * requireView throws IllegalStateException before onCreateView returns and after onDestroyView.
 * The cache lives on the fragment's root view, so a recreated view starts with no cached views.
 */
val Fragment.exoPlayerView: PlayerView get() = requireView().findCachedViewById(R.id.exoPlayerView)

val Fragment.initializePlayerBtnLayout: FrameLayout get() = requireView().findCachedViewById(R.id.initializePlayerBtnLayout)

val Fragment.seekBarLight: SeekBar get() = requireView().findCachedViewById(R.id.seekBarLight)

val Fragment.seekBar: SeekBar get() = requireView().findCachedViewById(R.id.seekBar)

/**
 * Named as its id stands, underscores included, like the R.id value it reads.
 */
val Fragment.iv_player_setting: AppCompatImageView get() = requireView().findCachedViewById(R.id.iv_player_setting)

val Fragment.pipBtn: AppCompatImageView get() = requireView().findCachedViewById(R.id.pipBtn)

val Fragment.btnPlayPause: LinearLayoutCompat get() = requireView().findCachedViewById(R.id.btnPlayPause)

val Fragment.imgPlayPause: AppCompatImageView get() = requireView().findCachedViewById(R.id.imgPlayPause)

val Fragment.btnRotate: AppCompatImageView get() = requireView().findCachedViewById(R.id.btnRotate)

/**
 * A wrong declared type shows up as ClassCastException when the property is read, not at compile
 * time.
 */
val Fragment.rv_channel_channels: RecyclerView get() = requireView().findCachedViewById(R.id.rv_channel_channels)

/**
 * fragment_show_tv_channel declares a property of the same name on the same id, and which one a
 * call reaches depends only on the import.
 */
val Fragment.tlWeek: TabLayout get() = requireView().findCachedViewById(R.id.tlWeek)

val Fragment.rvProgram: RecyclerView get() = requireView().findCachedViewById(R.id.rvProgram)

/**
 * An id missing from the inflated layout throws NullPointerException from the !! on first read
 * rather than returning null.
 */
val Fragment.programEmptyTextView: AppCompatTextView get() = requireView().findCachedViewById(R.id.programEmptyTextView)
