/*
 * Wraps each movie, series, favorite, tracking and staff call on the API service so that callers
 * get a result object instead of an exception. Every method follows the same path: call the
 * service, turn a non-null reply into a success, and turn a null reply or any thrown exception
 * into an error. The exception's message is converted to user-facing text through the application
 * context. Detail lookups return UiStateObject, while season, episode, favorite and tracking calls
 * return BaseResponse.
 */
package tv.cyridor.voxetv.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.BaseResponse
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.favorite.CreateFavorite
import tv.cyridor.voxetv.data.models.favorite.FavoriteSlugListResponse
import tv.cyridor.voxetv.data.models.movie.Episode
import tv.cyridor.voxetv.data.models.movie.MovieDetailResponse
import tv.cyridor.voxetv.data.models.movie.MovieListResponse
import tv.cyridor.voxetv.data.models.movie.Season
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackRequest
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackResponse
import tv.cyridor.voxetv.data.models.staff.StaffDetailResponse
import tv.cyridor.voxetv.data.network.ApiService
import tv.cyridor.voxetv.utils.extensions.userMessage

/**
 * One shared instance serves all callers, and it keeps no mutable state of its own, so calls do
 * not depend on each other's order.
 */
@Singleton
class MovieRepository @Inject constructor(
    private val apiService: ApiService,
    private val pref: Prefs,
    @ApplicationContext val context: Context
) {

    /**
     * The outcome is expressed as a SUCCESS or ERROR subtype, so callers branch on the type
     * instead of catching failures.
     */
    suspend fun getMovieDetail(slug: String): UiStateObject<MovieDetailResponse> {
        return try {
            val response = apiService.getMovieDetail(slug)
            if (response != null) UiStateObject.SUCCESS(response) else UiStateObject.ERROR("")
        } catch (e: Exception) {
            // Any failure from the network call, including parsing errors, ends here and is
            // reported as an error state with readable text.
            UiStateObject.ERROR(e.userMessage(context))
        }
    }

    suspend fun getRelatedMovies(slug: String): UiStateObject<MovieListResponse> {
        return try {
            // The slug is sent with a fixed limit of 20, so callers cannot change how many related
            // movies come back.
            val response = apiService.getRelatedMovies(slug, 20)
            if (response != null) UiStateObject.SUCCESS(response) else UiStateObject.ERROR("")
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context))
        }
    }

    /**
     * Success fills only data and failure fills only message, so callers must check which of the
     * two is set.
     */
    suspend fun getSeason(slug: String, seasonNumber: Int): BaseResponse<Season> {
        return try {
            val season = apiService.getSeason(slug, seasonNumber)
            if (season != null) BaseResponse(data = season) else BaseResponse(message = "")
        } catch (e: Exception) {
            BaseResponse(message = e.userMessage(context))
        }
    }

    /**
     * An episode is addressed by three keys: the show slug, the season number and the episode
     * number.
     */
    suspend fun getEpisode(slug: String, seasonNumber: Int, episodeNumber: Int): BaseResponse<Episode> {
        return try {
            val episode = apiService.getEpisode(slug, seasonNumber, episodeNumber)
            if (episode != null) BaseResponse(data = episode) else BaseResponse(message = "")
        } catch (e: Exception) {
            BaseResponse(message = e.userMessage(context))
        }
    }

    suspend fun addFavorite(favorite: CreateFavorite): BaseResponse<CreateFavorite> {
        return try {
            // The object the server returns is what gets wrapped, not the favorite that was passed
            // in.
            val created = apiService.addFavorite(favorite)
            if (created != null) BaseResponse(data = created) else BaseResponse(message = "")
        } catch (e: Exception) {
            BaseResponse(message = e.userMessage(context))
        }
    }


    suspend fun removeFavorite(slug: String): BaseResponse<Any> {
        return try {
            // Unlike the getters above, the service result is wrapped without a null check.
            BaseResponse(data = apiService.removeFavorite(slug))
        } catch (e: Exception) {
            BaseResponse(message = e.userMessage(context))
        }
    }

    suspend fun getFavoriteSlugList(): BaseResponse<FavoriteSlugListResponse> {
        return try {
            val response = apiService.getFavoriteSlugList()
            // This call has no null check either, so whatever the service returns becomes data.
            BaseResponse(data = response)
        } catch (e: Exception) {
            BaseResponse(message = e.userMessage(context))
        }
    }

    suspend fun sendMovieTrack(request: MovieTrackRequest): BaseResponse<MovieTrackResponse> {
        return try {
            val response = apiService.sendMovieTrack(request)
            BaseResponse(data = response)
        } catch (e: Exception) {
            BaseResponse(message = e.userMessage(context))
        }
    }

    /**
     * This call follows the same null-to-error mapping as getMovieDetail, applied to a staff
     * member's slug.
     */
    suspend fun getStaffDetail(slug: String): UiStateObject<StaffDetailResponse> {
        return try {
            val response = apiService.getStaffDetail(slug)
            if (response != null) UiStateObject.SUCCESS(response) else UiStateObject.ERROR("")
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context))
        }
    }
}
