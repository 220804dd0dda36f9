/*
 * Hosts the logout confirmation by setting a layout with a container view and placing a new
 * LogoutDialogFragment in it the first time the activity is created.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui.LogoutDialogFragment

@AndroidEntryPoint
class LogoutDialogActivity : Hilt_LogoutDialogActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.logout_dialog_activity)
        // Runs only on a fresh start, because a recreated activity already has its restored
        // fragment; commitNow applies the transaction synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, LogoutDialogFragment.newInstance())
                .commitNow()
        }
    }
}
