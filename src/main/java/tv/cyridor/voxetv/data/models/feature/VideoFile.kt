/*
 * Describes a video's media file with the same fields and JSON key mapping as Trailer, but as a
 * separate type.
 */
package tv.cyridor.voxetv.data.models.feature

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so Gson leaves absent JSON keys as null.
 */
data class VideoFile (
    val duration: Int?,
    @SerializedName("file_id")
    val fileId: String?,
    @SerializedName("file_name")
    val fileName: String?,
    val height: Int?,
    val id: String?,
    val stage: String?,
    val status: String?,
    val thumbnail: String?,
    val type: String?,
    val width: Int?
): Serializable
