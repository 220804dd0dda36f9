/*
 * Serializable pair of a nullable name and a nullable Double rating.
 */
package tv.cyridor.voxetv.data.models.movie

import java.io.Serializable

data class PlatformRating(
    val name: String?,
    val rating: Double?
) : Serializable
