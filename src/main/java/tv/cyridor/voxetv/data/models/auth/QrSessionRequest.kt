/*
 * Gson request body naming the device and its fcm token; both fields default to null.
 */
package tv.cyridor.voxetv.data.models.auth

import com.google.gson.annotations.SerializedName

data class QrSessionRequest(
    @SerializedName("device")
    var device: String? = null,
    @SerializedName("fcm_token")
    var fcmToken: String? = null,
)
