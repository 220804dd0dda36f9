/*
 * Opens the movie list for one category. newInstance puts the slug into an Intent, and on first
 * creation onCreate passes it to a CategoryMoviesFragment placed in the container. On recreation,
 * the fragment manager restores that fragment with its arguments.
 */
package tv.cyridor.voxetv.ui.activities.main.category_movies

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.category_movies.fragments.CategoryMoviesFragment

private const val CATEGORY_SLUG = "category_slug"

@AndroidEntryPoint
class CategoryMoviesActivity: Hilt_CategoryMoviesActivity() {

    companion object{
        fun newInstance(slug: String, context: Context): Intent {
            return Intent(context, CategoryMoviesActivity::class.java).apply {
                putExtra(CATEGORY_SLUG, slug)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.category_movies_activity)

        if (savedInstanceState == null){
            // A missing or null extra becomes an empty slug, which the fragment still requests
            // movies for.
            val categorySlug = intent?.getStringExtra(CATEGORY_SLUG) ?: ""
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, CategoryMoviesFragment.newInstance(categorySlug))
                .commitNow()
        }


    }

}
