/*
 * Holds a single nullable link string; equality compares only that value.
 */
package tv.cyridor.voxetv.data.models.channels

data class ChannelLinkResponse(
    val link: String?,
)
