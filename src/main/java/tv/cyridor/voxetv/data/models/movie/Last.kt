/*
 * Holds a nullable episode and season number; Gson reads them from snake_case keys.
 */
package tv.cyridor.voxetv.data.models.movie

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Last(
    @SerializedName("episode_number")
    val episodeNumber: Int?,
    @SerializedName("season_number")
    val seasonNumber: Int?
):Serializable
