/*
 * Hosts one screen that shows a title's description text. It inflates a layout with a container
 * and puts a new DescriptionDetailFragment in it, which reads the text from this activity's intent
 * under DESC.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.description_detail

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.movie_detail.description_detail.ui.main.DescriptionDetailFragment

class DescriptionDetailActivity : FragmentActivity() {

    companion object {
        const val DESC = "description"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.description_detail_activity)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, so adding another here would stack a second copy. commitNow attaches
        // the fragment before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DescriptionDetailFragment.newInstance())
                .commitNow()
        }
    }
}
