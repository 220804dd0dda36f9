/*
 * Pairs two nullable strings, start and end, that describe a gradient.
 */
package tv.cyridor.voxetv.data.models.feature

data class Gradient(
    val end: String?,
    val start: String?
)
