/*
 * Holds the token refresh reply: a new access and refresh token, each with an expiry number, and a
 * success flag. Every field is nullable.
 */
package tv.cyridor.voxetv.data.models.token

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("access_token_expires_at")
    val accessTokenExpiresAt: Int?,

    @SerializedName("refresh_token")
    val refreshToken: String?,

    @SerializedName("refresh_token_expires_at")
    val refreshTokenExpiresAt: Int?,

    @SerializedName("success")
    val success: Boolean?
)
