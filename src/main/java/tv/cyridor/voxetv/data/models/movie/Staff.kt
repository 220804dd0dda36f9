/*
 * Holds one staff member read by Gson, mapping the first_name and last_name keys. Every field may
 * be null.
 */
package tv.cyridor.voxetv.data.models.movie

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Staff(
    @SerializedName("first_name") val firstName: String?,
    val image: String?,
    @SerializedName("last_name") val lastName: String?,
    val position: Position?,
    val slug: String?
): Serializable
