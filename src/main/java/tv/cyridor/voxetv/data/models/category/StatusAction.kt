/*
 * Gson-mapped record with a mutable, nullable name and timestamp that both default to null.
 */
package tv.cyridor.voxetv.data.models.category

import com.google.gson.annotations.SerializedName

data class StatusAction(
    @SerializedName("name") var name: String? = null,
    @SerializedName("timestamp") var timestamp: String? = null,
)
