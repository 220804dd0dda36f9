package tv.cyridor.voxetv.ui.base

import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import tv.cyridor.voxetv.ui.dialogs.ProgressDialog

/**
 * Subclasses bind their view in onViewCreated and then call setUpUI() and collects() themselves.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    private var progressDialog: ProgressDialog? = null

    abstract fun setUpUI()

    abstract fun collects()

    /**
     * Showing twice keeps a single dialog; hiding when none is shown does nothing.
     */
    fun showProgressDialog(show: Boolean) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog().also { it.show(childFragmentManager, null) }
            }
        } else {
            progressDialog?.dismissAllowingStateLoss()
            progressDialog = null
        }
    }

    fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
