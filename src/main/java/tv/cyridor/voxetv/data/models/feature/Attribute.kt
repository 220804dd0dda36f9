/*
 * Name and slug pair; both are nullable, and unlike AttributeX it is not Serializable.
 */
package tv.cyridor.voxetv.data.models.feature

data class Attribute(
    val name: String?,
    val slug: String?,
)
