/*
 * Carries a verification reply: Gson SerializedName maps the snake_case token keys to camelCase
 * properties, and every field is nullable, so missing keys become null.
 */
package tv.cyridor.voxetv.data.models.auth

import com.google.gson.annotations.SerializedName

data class VerifyResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("access_token_expires_at")
    val accessTokenExpiresAt: Int?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("refresh_token_expires_at")
    val refreshTokenExpiresAt: Int?,
    val success: Boolean?
)
