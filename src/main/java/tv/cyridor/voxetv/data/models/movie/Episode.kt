/*
 * Models one episode, linking attributes, genres, a video file and status actions; every field is
 * nullable, so callers must null-check each.
 */
package tv.cyridor.voxetv.data.models.movie

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import tv.cyridor.voxetv.data.models.feature.Genre
import tv.cyridor.voxetv.data.models.feature.VideoFile

data class Episode(
    val attributes: List<Attribute>?,
    val duration: Long?,
    @SerializedName("episode_number")
    val episodeNumber: Int?,
    val file: VideoFile?,
    val genres: List<Genre>?,
    val id: String?,
    @SerializedName("megogo_id")
    val megogoId: String?,
    val plot: String?,
    val status: String?,
    @SerializedName("status_action")
    val statusAction: List<StatusAction>?,
    val title: String?
):Serializable
