/*
 * Holds a nullable name and slug pair, marked Java Serializable.
 */
package tv.cyridor.voxetv.data.models.movie

import java.io.Serializable

data class Attribute(
    val name: String?,
    val slug: String?
):Serializable
