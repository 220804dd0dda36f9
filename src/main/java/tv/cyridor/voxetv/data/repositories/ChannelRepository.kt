/*
 * Fetches the link details for one channel, addressed by its slug, and returns them as a
 * UiStateObject rather than throwing. It builds the full request URL itself instead of using a
 * fixed endpoint. It then follows the same null check and exception-to-message path as the
 * authentication calls.
 */
package tv.cyridor.voxetv.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.channels.ChannelLinkResponse
import tv.cyridor.voxetv.data.network.ApiService
import tv.cyridor.voxetv.utils.Constants
import tv.cyridor.voxetv.utils.extensions.userMessage

@Singleton
class ChannelRepository @Inject constructor(
    private val apiService: ApiService,
    private val pref: Prefs,
    @ApplicationContext val context: Context
){
    suspend fun getChannelLinkDetail(slug: String): UiStateObject<ChannelLinkResponse> {
        return try {
            // Plain concatenation: the slug goes straight after CHANNEL_LINK_DETAIL, with no
            // separator or encoding added here.
            val url = Constants.channelBaseUrl + Constants.API.CHANNEL_LINK_DETAIL + slug
            val response =  apiService.getChannelLinkDetail(url)
            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else UiStateObject.ERROR("")
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context ))
        }
    }
}
