// What the Kotlin Android Extensions plugin generates for layout activity_main: one property per
// view id that MainActivity uses, found by R.id in the activity's window.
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

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.drawerLayout: DrawerLayout get() = findViewById(R.id.drawerLayout)!!
val Activity.menuRecyclerView: RecyclerView get() = findViewById(R.id.menuRecyclerView)!!
val Activity.bottomNav: BottomNavigationView get() = findViewById(R.id.bottomNav)!!
val Activity.adsWebView: WebView get() = findViewById(R.id.adsWebView)!!
val Activity.loadingLayout: View get() = findViewById(R.id.loadingLayout)!!
val Activity.imageContainer: View get() = findViewById(R.id.imageContainer)!!
val Activity.radioPlayerInclude: LinearLayout get() = findViewById(R.id.radioPlayerInclude)!!
val Activity.radioPlayerStationIcon: AppCompatImageView get() = findViewById(R.id.radioPlayerStationIcon)!!
val Activity.radioPlayerStationName: TextView get() = findViewById(R.id.radioPlayerStationName)!!
val Activity.radioPlayerVolumeSeekBar: SeekBar get() = findViewById(R.id.radioPlayerVolumeSeekBar)!!
val Activity.radioPlayerVolumeIcon: AppCompatImageView get() = findViewById(R.id.radioPlayerVolumeIcon)!!
val Activity.radioPlayerLoading: ProgressBar get() = findViewById(R.id.radioPlayerLoading)!!
val Activity.radioPlayerPlayIcon: AppCompatImageView get() = findViewById(R.id.radioPlayerPlayIcon)!!
val Activity.radioPlayerMenuIcon: AppCompatImageView get() = findViewById(R.id.radioPlayerMenuIcon)!!
val Activity.radioPlayerCloseBtn: AppCompatImageView get() = findViewById(R.id.radioPlayerCloseBtn)!!
val Activity.pipExoPlayerView: PlayerView get() = findViewById(R.id.pipExoPlayerView)!!
val Activity.volumeSeekbarLayout: LinearLayout get() = findViewById(R.id.volumeSeekbarLayout)!!
val Activity.pipBtnRotate: AppCompatImageView get() = findViewById(R.id.pipBtnRotate)!!
val Activity.pipBtnPlayPause: LinearLayoutCompat get() = findViewById(R.id.pipBtnPlayPause)!!
val Activity.pipImgPlayPause: AppCompatImageView get() = findViewById(R.id.pipImgPlayPause)!!
val Activity.volumeSeekBar: SeekBar get() = findViewById(R.id.volumeSeekBar)!!
val Activity.pipCloseBtn: AppCompatImageView get() = findViewById(R.id.pipCloseBtn)!!
