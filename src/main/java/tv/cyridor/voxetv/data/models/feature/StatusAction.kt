/*
 * Pairs a nullable action name with a timestamp kept as an unparsed string.
 */
package tv.cyridor.voxetv.data.models.feature

data class StatusAction (
    val name: String?,
    val timestamp: String?
)
