package tv.cyridor.voxetv.utils.extensions

import android.os.SystemClock
import android.view.View

// Ignores clicks that come within 1.5 seconds of the previous accepted click
abstract class ButtonClick : View.OnClickListener {
    private var mLastClickTime: Long = 0

    abstract fun onSingleClick(v: View?)
    override fun onClick(v: View?) {
        // Uses elapsedRealtime, so wall-clock changes don't matter; rejected clicks don't extend
        // the window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        onSingleClick(v)
    }
}
