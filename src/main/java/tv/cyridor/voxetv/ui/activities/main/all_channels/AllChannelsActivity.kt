/*
 * Hosts the all-channels screen: newInstance builds the Intent that launches it, and onCreate
 * inflates the layout and places an AllTVChannelsFragment into R.id.container.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.AllTVChannelsFragment

@AndroidEntryPoint
class AllChannelsActivity : Hilt_AllChannelsActivity() {

    companion object {

        fun newInstance(context: Context): Intent {
            return Intent(context, AllChannelsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.all_channels_activity)

        // After recreation the fragment manager restores the earlier fragment, so it is only added
        // on first creation; commitNow runs the transaction before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    AllTVChannelsFragment.newInstance()
                )
                .commitNow()
        }
    }
}
