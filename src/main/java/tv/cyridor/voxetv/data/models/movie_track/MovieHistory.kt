/*
 * One watch-progress record: watched and full duration, optional season and episode, and the
 * movie; Gson maps the snake_case keys.
 */
package tv.cyridor.voxetv.data.models.movie_track

import com.google.gson.annotations.SerializedName
import tv.cyridor.voxetv.data.models.feature.Movie

data class MovieHistory(
	val duration: Int?,
	@SerializedName("episode_number")
	val episodeNumber: Int?,
	@SerializedName("full_duration")
	val fullDuration: Int?,
	val movie: Movie?,
	@SerializedName("season_number")
	val seasonNumber: Int?
)
