/*
 * Pairs a nullable count with a nullable channel list; nothing checks that they match.
 */
package tv.cyridor.voxetv.data.models.channels

data class ChannelsResponse(
    val count: Int?,
    val objects: List<Channel>?
)
