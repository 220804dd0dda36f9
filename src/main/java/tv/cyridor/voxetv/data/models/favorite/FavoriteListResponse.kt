/*
 * Pairs a count with a list of Movie objects; either may be null.
 */
package tv.cyridor.voxetv.data.models.favorite

import tv.cyridor.voxetv.data.models.feature.Movie

data class FavoriteListResponse(
    val count: Int?,
    val objects: List<Movie>?,
)
