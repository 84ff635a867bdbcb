package com.dalvelin.app.favourites

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalvelin.app.R

/**
 * A handy helper class to show a delayed progress bar.
 * Also, inflates a layout with a progress bar
 */
class ProgressDialogHelper {
    private var mPending = false
    var dialog: Dialog? = null
        private set

    /** The handler of the last showDelayed, whose pending show the next one takes back. */
    private var handler: Handler? = null

    /** Cancels a pending dialog and dismisses a shown one */
    fun hide() {
        mPending = false
        // A dialog stays referenced after dismissal, so hide() may dismiss an already dismissed
        // dialog.
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * Shows a progress dialog immediately
     */
    @SuppressLint("InflateParams")
    fun show(
        ctx: Context,
        onCancel: DialogInterface.OnCancelListener?,
        isCancellable: Boolean,
    ): Dialog {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.el_dialog_progress, null)

        // Create and show the progress dialog
        dialog = Dialog(ctx, R.style.LoadingDialog)
        dialog!!.setContentView(
            contentView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        )
        dialog!!.setCancelable(isCancellable)
        dialog!!.setOnCancelListener(onCancel)
        // Touches outside never cancel, even when isCancellable is true.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()
        return dialog as Dialog
    }

    /**
     * Shows a progress dialog after the given delay unless it was hidden meanwhile
     */
    fun showDelayed(
        ctx: Context,
        onCancel: DialogInterface.OnCancelListener? = null,
        isCancellable: Boolean = false,
        delay: Long = PROGRESS_DELAY
    ) {
        // Set before posting so a hide() call during the delay clears it and the posted block then
        // skips show(); an earlier pending post is taken back, so only the last one can fire.
        mPending = true
        handler?.removeCallbacksAndMessages(null)
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // with one, such as the main thread.
        val handler = Handler()
        this.handler = handler
        handler.postDelayed({
            if (mPending) {
                show(ctx, onCancel, isCancellable)
            }
        }, delay)
    }

    companion object {
        /**
         * In milliseconds, as passed to postDelayed.
         */
        private const val PROGRESS_DELAY: Long = 200
    }
}
