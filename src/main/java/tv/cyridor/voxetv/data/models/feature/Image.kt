/*
 * Bundles optional poster and thumbnail ImageList values, both defaulting to null.
 */
package tv.cyridor.voxetv.data.models.feature

import java.io.Serializable

data class Image(
    val poster: ImageList? = null,
    val thumbnail: ImageList? = null
) : Serializable
