/*
 * Hosts the profile detail screen: the activity inflates its layout and, on a first start only,
 * puts a new ProfileDetailFragment into the container view.
 */
package tv.cyridor.voxetv.ui.activities.main.profile_detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.profile_detail.fragments.ProfileDetailFragment

@AndroidEntryPoint
class ProfileDetailActivity : Hilt_ProfileDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_detail_activity)
        // After recreation the fragment manager restores the fragment on its own, so adding one
        // here would put a second one on top; commitNow applies the change before onCreate
        // returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfileDetailFragment.newInstance())
                .commitNow()
        }
    }

}
