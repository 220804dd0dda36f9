/*
 * Shows a frameless wait screen from the fragment_progress layout that the user cannot dismiss;
 * the style must be set in onCreate, before the dialog is built.
 */
package tv.cyridor.voxetv.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import tv.cyridor.voxetv.R

/**
 * Simple progress dialog for wait some process
 */
class ProgressDialog : DialogFragment(R.layout.fragment_progress) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ProgressDialogTheme)
        isCancelable = false
    }
}
