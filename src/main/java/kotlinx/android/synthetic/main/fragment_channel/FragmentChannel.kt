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

val Fragment.exoPlayerView: PlayerView get() = requireView().findViewById<PlayerView>(R.id.exoPlayerView)!!

val Fragment.initializePlayerBtnLayout: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.initializePlayerBtnLayout)!!

val Fragment.seekBarLight: SeekBar get() = requireView().findViewById<SeekBar>(R.id.seekBarLight)!!

val Fragment.seekBar: SeekBar get() = requireView().findViewById<SeekBar>(R.id.seekBar)!!

val Fragment.iv_player_setting: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.iv_player_setting)!!

val Fragment.pipBtn: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.pipBtn)!!

val Fragment.btnPlayPause: LinearLayoutCompat get() = requireView().findViewById<LinearLayoutCompat>(R.id.btnPlayPause)!!

val Fragment.imgPlayPause: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.imgPlayPause)!!

val Fragment.btnRotate: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.btnRotate)!!

val Fragment.rv_channel_channels: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_channel_channels)!!

val Fragment.tlWeek: TabLayout get() = requireView().findViewById<TabLayout>(R.id.tlWeek)!!

val Fragment.rvProgram: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvProgram)!!

val Fragment.programEmptyTextView: AppCompatTextView get() = requireView().findViewById<AppCompatTextView>(R.id.programEmptyTextView)!!
