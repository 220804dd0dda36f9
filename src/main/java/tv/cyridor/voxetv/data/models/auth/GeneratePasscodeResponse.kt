/*
 * Gson-mapped passcode reply; its passcode_token is the value later sent back in VerifyRequest
 * together with the entered code.
 */
package tv.cyridor.voxetv.data.models.auth

import com.google.gson.annotations.SerializedName

data class GeneratePasscodeResponse(
    @SerializedName("allow_register")
    val allowRegister: Boolean?,
    @SerializedName("expires_at")
    val expiresAt: Int?,
    @SerializedName("passcode_token")
    val passcodeToken: String?,
    val success: Boolean?
)
