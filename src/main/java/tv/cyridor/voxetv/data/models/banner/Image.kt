/*
 * Holds horizontal and vertical image strings for a banner; either may be null.
 */
package tv.cyridor.voxetv.data.models.banner

import java.io.Serializable

data class Image(
    val horizontal: String?,
    val vertical: String?
) : Serializable
