/*
 * Wraps profile-related ApiService calls so each returns a result object instead of throwing, and
 * turns exceptions into an error carrying userMessage text. Both getUserInfo variants overwrite
 * the session id in Prefs, and removeSession then sends that id, so removal targets the id stored
 * last. The BaseResponse methods and the UiStateObject methods share this error handling but
 * differ in result shape.
 */
package tv.cyridor.voxetv.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.BaseResponse
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.movie_track.MovieHistoriesResponse
import tv.cyridor.voxetv.data.models.session.RemoveSessionResponse
import tv.cyridor.voxetv.data.models.user.UserInfoResponse
import tv.cyridor.voxetv.data.network.ApiService
import tv.cyridor.voxetv.utils.extensions.userMessage

@Singleton
class ProfileRepository @Inject constructor(
    private val apiService: ApiService,
    private val pref: Prefs,
    @ApplicationContext val context: Context
) {

    suspend fun removeSession(): BaseResponse<RemoveSessionResponse> {
        try {
            val response = apiService.removeSession(pref.sessionId)
            return BaseResponse(data = response)
        } catch (e: Exception) {
            return BaseResponse(message = e.userMessage(context))
        }
    }

    suspend fun getUserInfo(): BaseResponse<UserInfoResponse> {
        try {
            val response = apiService.getUserInfo()
            // A null response or a null sessionId stores an empty string, wiping any earlier id
            // rather than keeping it.
            pref.sessionId = response?.sessionId ?: ""
            return BaseResponse(data = response)
        } catch (e: Exception) {
            return BaseResponse(message = e.userMessage(context))
        }
    }

    /**
     * Same fetch and session-id update as the variant above, but the result comes back as a
     * UiStateObject instead of a BaseResponse.
     */
    suspend fun getUserInfo(value: Boolean): UiStateObject<UserInfoResponse> {
        try {
            val response = apiService.getUserInfo()
            pref.sessionId = response?.sessionId ?: ""
            return UiStateObject.SUCCESS(response)
        } catch (e: Exception) {
            return UiStateObject.ERROR(message = e.userMessage(context))
        }
    }

    suspend fun getMovieHistories(limit: Int, page: Int): UiStateObject<MovieHistoriesResponse> {
        try {
            val response = apiService.getMovieHistories(limit, page)
            if (response != null) {
                return UiStateObject.SUCCESS(response)
            }

            // A successful call with a null body is reported as an error with an empty message.
            return UiStateObject.ERROR("")
        } catch (e: Exception) {
            return UiStateObject.ERROR(message = e.userMessage(context))
        }
    }

}
