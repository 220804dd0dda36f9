/*
 * Hosts the staff detail screen by inflating its layout and, on a fresh start only, placing a new
 * StaffDetailFragment into the staff_detail_fragment container.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.fragments.StaffDetailFragment

@AndroidEntryPoint
class StaffDetailActivity : Hilt_StaffDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_detail)
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.staff_detail_fragment, StaffDetailFragment.newInstance())
                    .commitNow()
        }
    }

    companion object {
        /**
         * The fragment reads this intent extra to get the staff slug.
         */
        const val STAFF_SLUG = "staff_slug"
    }
}
