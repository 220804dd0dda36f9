/*
 * Fetches a page of movies, optionally filtered by category slug and search text, and returns it
 * as a UiStateObject; null bodies and exceptions both become ERROR states.
 */
package tv.cyridor.voxetv.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.movie.MovieListResponse
import tv.cyridor.voxetv.data.network.ApiService
import tv.cyridor.voxetv.utils.extensions.userMessage

@Singleton
class SearchRepository @Inject constructor(
    private val apiService: ApiService,
    private val pref: Prefs,
    @ApplicationContext val context: Context
) {
    suspend fun getMovieList(categorySlug:String?, search:String?, page: Int, limit: Int): UiStateObject<MovieListResponse> {
        try {
            // ApiService.getMovies takes limit before page, the reverse of this method's parameter
            // order.
            val response = apiService.getMovies(categorySlug, search, limit, page)
            if (response != null) {
                return UiStateObject.SUCCESS(response)
            }
            // An empty message marks the null-body case, unlike the exception path, which carries
            // userMessage text.
            return UiStateObject.ERROR("")
        } catch (e: Exception) {
            return UiStateObject.ERROR(e.userMessage(context))
        }
    }
}
