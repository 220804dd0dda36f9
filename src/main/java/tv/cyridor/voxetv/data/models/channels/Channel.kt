/*
 * Channel record read by Gson. Snake_case JSON keys map to camelCase properties through
 * SerializedName, and unannotated fields use their own names. Every field is nullable and defaults
 * to null, so a missing key leaves null. Serializable also needs the nested Category and
 * same-package StatusAction types to be Serializable.
 */
package tv.cyridor.voxetv.data.models.channels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only channelUrl is a var, so it alone can be reassigned after parsing; equals and copy still
 * cover every field.
 */
data class Channel(
    val category: Category? = null,
    @SerializedName("channel_logo")
    val channelLogo: String? = null,
    @SerializedName("channel_name")
    val channelName: String? = null,
    @SerializedName("channel_url")
    var channelUrl: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    val id: String? = null,
    val lang: String? = null,
    val provider: String? = null,
    val slug: String? = null,
    val status: String? = null,
    @SerializedName("status_action")
    val statusAction: List<StatusAction>? = null,
    val type: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) : Serializable
