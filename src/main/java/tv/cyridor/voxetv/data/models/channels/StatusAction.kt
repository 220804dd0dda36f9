/*
 * Serializable name and timestamp pair, which lets Channel serialize its statusAction list.
 */
package tv.cyridor.voxetv.data.models.channels

import java.io.Serializable

data class StatusAction(
    val name: String?,
    val timestamp: String?
) : Serializable
