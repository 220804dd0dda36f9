/*
 * Holds three optional strings, max, min and avg, each defaulting to null.
 */
package tv.cyridor.voxetv.data.models.feature

import java.io.Serializable

data class ImageList(
    val max: String? = null,
    val min: String? = null,
    val avg: String? = null
) : Serializable
