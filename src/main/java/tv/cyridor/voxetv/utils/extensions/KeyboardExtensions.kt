/*
 * Shows and hides the soft keyboard through InputMethodManager. The Activity variants pass a
 * ResultReceiver that calls toggleSoftInput when the keyboard ends up opposite to the request, and
 * showSoftInput also forces a toggle after asking. hideSoftInput() first finds or creates a focus
 * target, then delegates to the view variant.
 */
package tv.cyridor.voxetv.utils.extensions

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun View.hideKeyboard(): Boolean {
    return try {
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Returns what hideSoftInputFromWindow reports; any RuntimeException thrown along the way
        // yields false instead of propagating.
        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    } catch (ignored: RuntimeException) {
        false
    }
}

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first so that the view can receive the input that is shown.
    requestFocus()
    inputMethodManager.showSoftInput(this, 0)
}

fun Activity.showSoftInput(view: View) {
    this.showSoftInput(view, 0)
}

fun Activity.showSoftInput(view: View, flags: Int) {
    val inputMethodManager = this.application.getSystemService("input_method") as InputMethodManager
    view.isFocusable = true
    view.isFocusableInTouchMode = true
    view.requestFocus()
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
    // such as the main thread.
    val handler = Handler()
    inputMethodManager.showSoftInput(view, flags, object : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                this@showSoftInput.toggleSoftInput()
            }
        }
    })
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun Activity.hideSoftInput() {
    var focusView = currentFocus
    if (focusView == null) {
        // No focused view: fall back to a hidden tagged EditText attached to the decor view
        val decorView = window.decorView
        val tag = "keyboardTagView"
        // Looking up the tag reuses the helper EditText from an earlier call, so at most one is
        // added per decor view.
        focusView = decorView.findViewWithTag(tag)
        if (focusView == null) {
            val currentEditText = EditText(this)
            focusView = currentEditText
            currentEditText.tag = tag
            (decorView as ViewGroup).addView(currentEditText, 0, 0)
        }
        focusView.requestFocus()
    }
    this.hideSoftInput(focusView!!)
}

fun Activity.hideSoftInput(view: View) {
    val inputMethodManager = this.application.getSystemService("input_method") as InputMethodManager
    val windowToken = view.windowToken
    val handler = Handler()
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0, object : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // If the IME reports the keyboard still shown, toggle it closed.
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN || resultCode == InputMethodManager.RESULT_SHOWN) {
                this@hideSoftInput.toggleSoftInput()
            }
        }
    })
}

fun Activity.toggleSoftInput() {
    val inputMethodManager = this.application.getSystemService("input_method") as InputMethodManager
    inputMethodManager.toggleSoftInput(0, 0)
}
