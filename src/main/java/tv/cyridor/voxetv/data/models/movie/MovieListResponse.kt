/*
 * Pairs a count with a list of movies; either may be absent after parsing.
 */
package tv.cyridor.voxetv.data.models.movie

import tv.cyridor.voxetv.data.models.feature.Movie

data class MovieListResponse(
    val count: Int?,
    val objects: List<Movie?>?
)
