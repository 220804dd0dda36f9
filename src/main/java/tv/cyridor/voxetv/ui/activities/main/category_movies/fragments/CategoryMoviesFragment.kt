package tv.cyridor.voxetv.ui.activities.main.category_movies.fragments

/**
 * Same string as the activity's extra key. Each copy is private to its own file.
 */
private const val CATEGORY_SLUG = "category_slug"
