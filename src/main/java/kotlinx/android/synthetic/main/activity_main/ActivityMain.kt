// What the Kotlin Android Extensions plugin generates for layout activity_main: one property per
// view id that MainActivity uses, found by R.id in the activity's window once and then kept.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.findCachedViewById

/**
 * Only the first read does a findViewById; later reads take the decorView tag. Reading before
 * setContentView, or for an id missing from the layout, throws NullPointerException from the !! in
 * findCachedViewById.
 */
val Activity.toolbar: Toolbar get() = window.decorView.findCachedViewById(R.id.toolbar)
/**
 * The R.id value is also the tag key; setTag(int, Object) accepts only resource ids, so a plain
 * integer key would throw IllegalArgumentException.
 */
val Activity.drawerLayout: DrawerLayout get() = window.decorView.findCachedViewById(R.id.drawerLayout)
val Activity.menuRecyclerView: RecyclerView get() = window.decorView.findCachedViewById(R.id.menuRecyclerView)
val Activity.bottomNav: BottomNavigationView get() = window.decorView.findCachedViewById(R.id.bottomNav)
/**
 * The declared type is checked at each read: if the view with this id is not a WebView, the read
 * throws ClassCastException.
 */
val Activity.adsWebView: WebView get() = window.decorView.findCachedViewById(R.id.adsWebView)
/**
 * Declared as View, so a view of any class with this id passes the cast.
 */
val Activity.loadingLayout: View get() = window.decorView.findCachedViewById(R.id.loadingLayout)
val Activity.imageContainer: View get() = window.decorView.findCachedViewById(R.id.imageContainer)
val Activity.radioPlayerInclude: LinearLayout get() = window.decorView.findCachedViewById(R.id.radioPlayerInclude)
val Activity.radioPlayerStationIcon: AppCompatImageView get() = window.decorView.findCachedViewById(R.id.radioPlayerStationIcon)
val Activity.radioPlayerStationName: TextView get() = window.decorView.findCachedViewById(R.id.radioPlayerStationName)
/**
 * This id differs from volumeSeekBar's, so the two seek bars are kept under separate tags and
 * never resolve to each other.
 */
val Activity.radioPlayerVolumeSeekBar: SeekBar get() = window.decorView.findCachedViewById(R.id.radioPlayerVolumeSeekBar)
val Activity.radioPlayerVolumeIcon: AppCompatImageView get() = window.decorView.findCachedViewById(R.id.radioPlayerVolumeIcon)
val Activity.radioPlayerLoading: ProgressBar get() = window.decorView.findCachedViewById(R.id.radioPlayerLoading)
val Activity.radioPlayerPlayIcon: AppCompatImageView get() = window.decorView.findCachedViewById(R.id.radioPlayerPlayIcon)
val Activity.radioPlayerMenuIcon: AppCompatImageView get() = window.decorView.findCachedViewById(R.id.radioPlayerMenuIcon)
val Activity.radioPlayerCloseBtn: AppCompatImageView get() = window.decorView.findCachedViewById(R.id.radioPlayerCloseBtn)
/**
 * The tag stays on the decor view for the window's life, so after a second setContentView this
 * still returns the view found first.
 */
val Activity.pipExoPlayerView: PlayerView get() = window.decorView.findCachedViewById(R.id.pipExoPlayerView)
val Activity.volumeSeekbarLayout: LinearLayout get() = window.decorView.findCachedViewById(R.id.volumeSeekbarLayout)
val Activity.pipBtnRotate: AppCompatImageView get() = window.decorView.findCachedViewById(R.id.pipBtnRotate)
val Activity.pipBtnPlayPause: LinearLayoutCompat get() = window.decorView.findCachedViewById(R.id.pipBtnPlayPause)
val Activity.pipImgPlayPause: AppCompatImageView get() = window.decorView.findCachedViewById(R.id.pipImgPlayPause)
val Activity.volumeSeekBar: SeekBar get() = window.decorView.findCachedViewById(R.id.volumeSeekBar)
/**
 * The tag lives on each activity's own decor view, so two activities never share a cached view.
 */
val Activity.pipCloseBtn: AppCompatImageView get() = window.decorView.findCachedViewById(R.id.pipCloseBtn)
