/*
 * Groups a nullable channel list with a slug and name, all defaulting to null.
 */
package tv.cyridor.voxetv.data.models.channels

data class CategoryChannels(
    val channelList: List<Channel>? = null,
    val slug: String? = null,
    val name: String? = null,

    )
