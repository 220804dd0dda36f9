/*
 * Holds a count and a list of viewing-history entries; either may be null.
 */
package tv.cyridor.voxetv.data.models.movie_track

data class MovieHistoriesResponse(
	val count: Int?,
	val objects: List<MovieHistory>?
)
