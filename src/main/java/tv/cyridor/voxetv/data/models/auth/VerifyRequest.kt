/*
 * Gson request body that submits the entered code along with the passcode token from
 * GeneratePasscodeResponse, the phone number, the device and the fcm token.
 */
package tv.cyridor.voxetv.data.models.auth

import com.google.gson.annotations.SerializedName

data class VerifyRequest(
    val code: String?,
    val device: String?,
    @SerializedName("fcm_token")
    val fcmToken: String?,
    @SerializedName("passcode_token")
    val passcodeToken: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?
)
