/*
 * Serializable pair of nullable integers, so rate holds whole numbers only.
 */
package tv.cyridor.voxetv.data.models.movie

import java.io.Serializable

data class ReviewsCount(
    val count: Int?,
    val rate: Int?
) : Serializable
