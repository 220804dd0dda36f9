/*
 * Pairs a nullable name with a nullable slug, marked Java Serializable.
 */
package tv.cyridor.voxetv.data.models.movie

import java.io.Serializable

data class Category(
    val name: String?,
    val slug: String?
):Serializable
