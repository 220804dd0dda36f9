/*
 * Turns each home-screen network call into a UiStateObject, so callers get one result type instead
 * of handling nulls and exceptions themselves. Every suspend method forwards its arguments
 * unchanged to the matching ApiService function. A non-null body becomes SUCCESS, a null body
 * becomes ERROR with an empty message, and any thrown Exception becomes ERROR with text from
 * userMessage built against the application context. The methods keep no mutable state, so their
 * calls need no particular order.
 */
package tv.cyridor.voxetv.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.banner.BannerResponse
import tv.cyridor.voxetv.data.models.category.CategoryResponse
import tv.cyridor.voxetv.data.models.category.MoviesByCategoryResponse
import tv.cyridor.voxetv.data.models.channels.ChannelsResponse
import tv.cyridor.voxetv.data.models.feature.FeatureListResponse
import tv.cyridor.voxetv.data.models.movie_track.MovieHistoriesResponse
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackRequest
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackResponse
import tv.cyridor.voxetv.data.network.ApiService
import tv.cyridor.voxetv.utils.extensions.userMessage

/**
 * Hilt provides one instance for the whole application graph, so every injection point shares the
 * same ApiService and context.
 */
@Singleton
class HomeRepository @Inject constructor(
    private val apiService: ApiService,
    private val pref: Prefs,
    @ApplicationContext val context: Context
) {

    /**
     * Arguments go to the API as page then limit, unlike getMovieHistories and getChannels, which
     * take limit first.
     */
    suspend fun getFeaturedList(page: Int, limit: Int): UiStateObject<FeatureListResponse> {
        return try {
            val response = apiService.getFeaturedList(page, limit)

            // A null body counts as failure, not as success with no data, so observers never
            // receive SUCCESS wrapping null.
            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else {
                UiStateObject.ERROR("")
            }
        } catch (e: Exception) {
            // Exceptions become ERROR values instead of propagating, so callers need no try/catch
            // of their own.
            UiStateObject.ERROR(e.userMessage(context))
        }
    }

    suspend fun getBanners(page: Int, limit: Int): UiStateObject<BannerResponse> {
        return try {
            val response = apiService.getBanners(page, limit)

            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else {
                UiStateObject.ERROR("")
            }
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context))
        }
    }

    suspend fun getCategoryList(page: Int, limit: Int): UiStateObject<CategoryResponse> {
        return try {
            val response = apiService.getCategoryList(page, limit)

            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else {
                UiStateObject.ERROR("")
            }
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context))
        }
    }

    /**
     * slug is nullable and is forwarded as-is, with no check made here before the request.
     */
    suspend fun getMoviesByCategory(slug: String?): UiStateObject<MoviesByCategoryResponse> {
        return try {
            val response = apiService.getMoviesByCategory(slug)

            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else {
                UiStateObject.ERROR("")
            }
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context))
        }
    }

    /**
     * The parameter order is limit then page, the reverse of getFeaturedList, so
     * getMovieHistories(10, 1) passes 10 as limit and 1 as page.
     */
    suspend fun getMovieHistories(limit: Int, page: Int): UiStateObject<MovieHistoriesResponse> {
        return try {
            val response = apiService.getMovieHistories(limit, page)

            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else {
                UiStateObject.ERROR("")
            }
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context))
        }
    }

    /**
     * This shares the limit-then-page order of getMovieHistories, so swapping the arguments would
     * silently change the request.
     */
    suspend fun getChannels(limit: Int, page: Int): UiStateObject<ChannelsResponse> {
        return try {
            val response = apiService.getChannels(limit, page)

            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else {
                UiStateObject.ERROR("")
            }
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context))
        }
    }


    /**
     * A null request is passed straight to the API, and the result goes through the same
     * SUCCESS/ERROR mapping as the read calls.
     */
    suspend fun sendMovieTrack(request: MovieTrackRequest?): UiStateObject<MovieTrackResponse> {
        return try {
            val response = apiService.sendMovieTrack(request)

            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else {
                UiStateObject.ERROR("")
            }
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context))
        }
    }
}
