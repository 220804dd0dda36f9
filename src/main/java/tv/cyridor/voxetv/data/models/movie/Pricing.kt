/*
 * Serializable, all-nullable pricing record whose fields are filled by Gson from snake_case JSON
 * keys.
 */
package tv.cyridor.voxetv.data.models.movie

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each SerializedName maps a snake_case key to its camelCase property; price has no annotation, so
 * Gson matches its key by the property name.
 */
data class Pricing(
    @SerializedName("active_hours") val activeHours: Int?,
    @SerializedName("decline_period") val declinePeriod: Int?,
    @SerializedName("decline_price") val declinePrice: Int?,
    @SerializedName("final_decline_day") val finalDeclineDay: String?,
    @SerializedName("initial_decline_day") val initialDeclineDay: String?,
    @SerializedName("initial_price") val initialPrice: Int?,
    val price: Int?
) : Serializable
