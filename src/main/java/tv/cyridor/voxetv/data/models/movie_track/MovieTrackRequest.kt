/*
 * Progress report naming the movie by slug, with optional season and episode; Gson renames the
 * keys to snake_case.
 */
package tv.cyridor.voxetv.data.models.movie_track

import com.google.gson.annotations.SerializedName

data class MovieTrackRequest(
	val duration: Long?,
	@SerializedName("episode_number")
	val episodeNumber: Int?,
	@SerializedName("movie_slug")
	val movieSlug: String?,
	@SerializedName("season_number")
	val seasonNumber: Int?
)
