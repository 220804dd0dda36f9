/*
 * Nullable per-platform Boolean flags, so each can be true, false or absent.
 */
package tv.cyridor.voxetv.data.models.feature

data class Platform (
    val android: Boolean?,
    val ios: Boolean?,
    val tv: Boolean?,
    val web: Boolean?,
)
