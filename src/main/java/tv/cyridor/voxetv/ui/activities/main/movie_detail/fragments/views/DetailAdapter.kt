package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.views

/**
 * View type ids; each must stay distinct from the others.
 */
const val VIEW_TYPE_TITLE = 1
const val VIEW_TYPE_DESCRIPTION = 2
const val VIEW_TYPE_ACTOR = 3
const val VIEW_TYPE_RELATED = 4
