/*
 * Maps the JSON from the user-info request into a profile: active flag, contact details, photo,
 * session id and timestamps. Dates stay as raw strings, and every field is nullable.
 */
package tv.cyridor.voxetv.data.models.user

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("fullname")
    val fullname: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("profile_photo")
    val profilePhoto: String?,
    @SerializedName("session_id")
    val sessionId: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
) {
}
