/*
 * Asks the user to confirm logging out with OK and No actions in a guided-step screen. On OK it
 * asks its view model to remove the session. In the callback it clears stored user data, opens
 * AuthActivity and finishes the task's activities. Choosing No only closes the host activity.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.ui.activities.auth.AuthActivity

@AndroidEntryPoint
class LogoutDialogFragment : Hilt_LogoutDialogFragment() {

    companion object {
        fun newInstance(): LogoutDialogFragment {
            return LogoutDialogFragment()
        }
    }

    @Inject
    lateinit var pref: Prefs

    /**
     * Ids 1 and 2; only the positive id is checked when an action is clicked.
     */
    private val actionIdPositive = 1
    private val actionIdNegative = actionIdPositive + 1

    /**
     * Scoped to this fragment through the viewModels delegate.
     */
    private val viewModel: LogoutDialogViewModel by viewModels()

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = getString(R.string.log_out)
        val description = getString(R.string.log_out_info)
        val icon: Drawable? = null

        return GuidanceStylist.Guidance(title, description, "", icon)
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        actions.add(
            GuidedAction.Builder()
                .id(actionIdPositive.toLong())
                .title(getString(R.string.ok))
                .build()
        )
        actions.add(
            GuidedAction.Builder()
                .id(actionIdNegative.toLong())
                .title(getString(R.string.no))
                .build()
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        if (actionIdPositive.toLong() == action.id) {
            // These steps run only when removeSession invokes the callback. User data is cleared
            // before AuthActivity starts, and finishAffinity then closes this activity and those
            // below it that share its affinity.
            viewModel.removeSession {
                pref.clearUserData()
                startActivity(Intent(requireActivity(), AuthActivity::class.java))
                requireActivity().finishAffinity()
            }
        } else {
            // Any action other than OK closes the dialog activity and leaves the session and
            // stored data untouched.
            requireActivity().finish()
        }
    }
}
