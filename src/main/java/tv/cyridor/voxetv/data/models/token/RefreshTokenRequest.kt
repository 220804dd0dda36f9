/*
 * Body of the token refresh request; it carries the refresh token as refresh_token.
 */
package tv.cyridor.voxetv.data.models.token

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refresh_token")
    val refreshToken: String?
)
