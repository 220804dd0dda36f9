/*
 * Gson request body asking for a passcode for a phone number, with tag and version.
 */
package tv.cyridor.voxetv.data.models.auth

import com.google.gson.annotations.SerializedName

data class GeneratePasscodeRequest(
    @SerializedName("phone_number")
    val phoneNumber: String?,
    val tag: String?,
    val version: String?,
)
