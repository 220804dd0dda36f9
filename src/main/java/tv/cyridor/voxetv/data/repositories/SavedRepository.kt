/*
 * Fetches one page of the favorites list and wraps it in a BaseResponse, turning any exception
 * into a message-only response instead of throwing.
 */
package tv.cyridor.voxetv.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.BaseResponse
import tv.cyridor.voxetv.data.models.favorite.FavoriteListResponse
import tv.cyridor.voxetv.data.network.ApiService

@Singleton
class SavedRepository @Inject constructor(
    private val apiService: ApiService,
    private val pref: Prefs,
    @ApplicationContext val context: Context
) {
    suspend fun getFavoriteList(page: Int, limit: Int): BaseResponse<FavoriteListResponse> {
        return try {
            val response = apiService.getFavoriteList(page, limit)
            BaseResponse(data = response)
        }  catch (e: Exception) {
            // Uses the raw exception message, which may be null, instead of the userMessage text
            // the other repositories build.
            BaseResponse(message = e.message)
        }
    }

}
