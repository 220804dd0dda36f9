/*
 * Serializable pair of nullable name and slug strings, with no further logic.
 */
package tv.cyridor.voxetv.data.models.movie

import java.io.Serializable

data class Position(
    val name: String?,
    val slug: String?
) : Serializable
