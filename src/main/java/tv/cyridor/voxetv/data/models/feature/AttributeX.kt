/*
 * Name and slug pair plus a nullable Boolean value, and it is Java-serializable.
 */
package tv.cyridor.voxetv.data.models.feature

import java.io.Serializable

data class AttributeX(
    val name: String?,
    val slug: String?,
    val value: Boolean?,
) : Serializable
