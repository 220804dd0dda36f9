/*
 * Serializable holder of four nullable flags: android, ios, tv and web.
 */
package tv.cyridor.voxetv.data.models.movie

import java.io.Serializable

data class Platform(
    val android: Boolean?,
    val ios: Boolean?,
    val tv: Boolean?,
    val web: Boolean?
) : Serializable
