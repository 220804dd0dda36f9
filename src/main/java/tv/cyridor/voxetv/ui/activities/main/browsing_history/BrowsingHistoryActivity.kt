/*
 * Shows the browsing history screen by inflating its layout and, on first creation only, placing a
 * BrowsingHistoryFragment in the container. After recreation, the fragment manager restores the
 * existing fragment.
 */
package tv.cyridor.voxetv.ui.activities.main.browsing_history

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments.BrowsingHistoryFragment

@AndroidEntryPoint
class BrowsingHistoryActivity: Hilt_BrowsingHistoryActivity() {

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)

       setContentView(R.layout.browsing_history_activity)

       if (savedInstanceState == null){
           supportFragmentManager
               .beginTransaction()
               .replace(R.id.container, BrowsingHistoryFragment.newInstance())
               .commitNow()
       }

   }

}
