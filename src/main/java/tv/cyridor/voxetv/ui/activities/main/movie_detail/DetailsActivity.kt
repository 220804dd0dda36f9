/*
 * Hosts the movie details screen by placing a VideoDetailsFragment into the details_fragment
 * container on first creation. The companion holds string key constants.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.VideoDetailsFragment

@AndroidEntryPoint
class DetailsActivity : Hilt_DetailsActivity() {
    companion object {
        const val MOVIE = "movie"
        const val SHARED_ELEMENT_NAME = "hero"
        const val IS_TRAILER = "is_trailer"
        const val SEASONS = "seasons"
        const val SEASON_NUMBER = "season_number"
        const val EPISODE_NUMBER = "episode_number"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy; commitNow applies the change immediately.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.details_fragment, VideoDetailsFragment())
                .commitNow()
        }
    }
}
