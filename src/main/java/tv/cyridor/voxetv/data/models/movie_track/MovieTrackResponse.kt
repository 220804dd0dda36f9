/*
 * Reply to a progress report, carrying only a nullable id.
 */
package tv.cyridor.voxetv.data.models.movie_track

data class MovieTrackResponse(
	val id: String?
)
