/*
 * Same nullable name and slug shape as Category, as its own type.
 */
package tv.cyridor.voxetv.data.models.movie

import java.io.Serializable

data class Country(
    val name: String?,
    val slug: String?
):Serializable
