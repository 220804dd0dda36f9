/*
 * Holds two nullable strings, poster and thumbnail, marked Java Serializable.
 */
package tv.cyridor.voxetv.data.models.movie

import java.io.Serializable

data class Banner(
    val poster: String?,
    val thumbnail: String?
):Serializable
