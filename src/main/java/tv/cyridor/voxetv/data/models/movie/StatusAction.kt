/*
 * Pairs a status action's name with its timestamp string. Either may be null.
 */
package tv.cyridor.voxetv.data.models.movie

import java.io.Serializable

data class StatusAction(
    val name: String?,
    val timestamp: String?
): Serializable
