/*
 * Serializable value type with a nullable name and slug, compared field by field.
 */
package tv.cyridor.voxetv.data.models.channels

import java.io.Serializable

data class Category(
    val name: String?,
    val slug: String?
) : Serializable
