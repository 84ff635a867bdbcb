/*
 * Reacts to a pick in a bitrate list dialog: it dismisses the dialog and ignores a pick equal to
 * the activity's current bitrate. Otherwise it sets the new bitrate, and if a station is known it
 * shows loading and replays that station under the current station's name after 400 ms on the main
 * looper.
 */
package com.dalvelin.app.old_pattern.features.main

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.dalvelin.app.radio.model.RadioStation

class BitrateSelectListener(
    private val activity: MainActivity,
    private val bitrates: List<Int>,
    private val station: RadioStation?
) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        
        // `which` indexes into bitrates, so the dialog items must be listed in the same order.
        val newBitrate = bitrates[which]
        
        if (newBitrate == activity.currentBitrate) {
            return
        }
        
        activity.setBitrate(bitrate = newBitrate)
        
        station?.let {
            activity.showLoading()
            
            val runnable = ApplyBitrateRunnable(station = it, listener = this)
            
            Handler(Looper.getMainLooper()).postDelayed(runnable, 400L)
        }
    }
    
    private class ApplyBitrateRunnable(
        private val station: RadioStation,
        private val listener: BitrateSelectListener
    ) : Runnable {
        
        override fun run() {
            with(listener.activity) {
                playStation(station = station, collectionName = currentStation.name)
            }
        }
    }
}
