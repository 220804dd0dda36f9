/*
 * Pairs a platform name with its rating as a nullable Double.
 */
package tv.cyridor.voxetv.data.models.banner

import java.io.Serializable

data class PlatformRating(
    val name: String?,
    val rating: Double?
) : Serializable
