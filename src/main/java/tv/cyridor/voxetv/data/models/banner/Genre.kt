/*
 * Pairs a genre name with its slug; either may be null.
 */
package tv.cyridor.voxetv.data.models.banner

import java.io.Serializable

data class Genre(
    val name: String?,
    val slug: String?
) : Serializable
