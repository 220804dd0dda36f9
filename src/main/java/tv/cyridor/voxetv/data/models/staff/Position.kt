/*
 * A named job role with its slug, both nullable.
 */
package tv.cyridor.voxetv.data.models.staff

data class Position(
	val name: String?,
	val slug: String?
)
