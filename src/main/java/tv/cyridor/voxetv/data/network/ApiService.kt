/*
 * Declares the backend HTTP calls for Retrofit: auth and token refresh, user info, favorites,
 * banners, categories, movies, seasons, episodes, staff, watch history and tracking, channels and
 * sessions. Retrofit resolves the relative paths against the base URL the client is built with.
 * Each method but refreshTokenNow is a suspend function that returns the parsed model and throws
 * on a non-2xx status or a network error; refreshTokenNow returns a Call that the caller executes.
 */
package tv.cyridor.voxetv.data.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import tv.cyridor.voxetv.data.models.auth.GeneratePasscodeRequest
import tv.cyridor.voxetv.data.models.auth.GeneratePasscodeResponse
import tv.cyridor.voxetv.data.models.auth.QrSessionRequest
import tv.cyridor.voxetv.data.models.auth.QrSessionResponse
import tv.cyridor.voxetv.data.models.auth.VerifyRequest
import tv.cyridor.voxetv.data.models.auth.VerifyResponse
import tv.cyridor.voxetv.data.models.banner.BannerResponse
import tv.cyridor.voxetv.data.models.category.CategoryResponse
import tv.cyridor.voxetv.data.models.category.MoviesByCategoryResponse
import tv.cyridor.voxetv.data.models.channels.ChannelLinkResponse
import tv.cyridor.voxetv.data.models.channels.ChannelsResponse
import tv.cyridor.voxetv.data.models.favorite.CreateFavorite
import tv.cyridor.voxetv.data.models.favorite.FavoriteListResponse
import tv.cyridor.voxetv.data.models.favorite.FavoriteSlugListResponse
import tv.cyridor.voxetv.data.models.feature.FeatureListResponse
import tv.cyridor.voxetv.data.models.movie.Episode
import tv.cyridor.voxetv.data.models.movie.MovieDetailResponse
import tv.cyridor.voxetv.data.models.movie.MovieListResponse
import tv.cyridor.voxetv.data.models.movie.Season
import tv.cyridor.voxetv.data.models.movie_track.MovieHistoriesResponse
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackRequest
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackResponse
import tv.cyridor.voxetv.data.models.session.RemoveSessionResponse
import tv.cyridor.voxetv.data.models.staff.StaffDetailResponse
import tv.cyridor.voxetv.data.models.token.RefreshTokenRequest
import tv.cyridor.voxetv.data.models.token.RefreshTokenResponse
import tv.cyridor.voxetv.data.models.user.UserInfoResponse

interface ApiService {
    // auth
    @POST("auth/qr-session")
    suspend fun qrSession(
        @Body request: QrSessionRequest
    ): QrSessionResponse
    @POST("user/verify")
    suspend fun verify(
        @Body request: VerifyRequest
    ): VerifyResponse
    @POST("user/generate-passcode")
    suspend fun generatePasscode(
        @Body request: GeneratePasscodeRequest
    ): GeneratePasscodeResponse
    /**
     * Coroutine form of the refresh call; refreshTokenNow below hits the same endpoint with the
     * same body and returns the same model.
     */
    @POST("user/refresh-token")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest
    ): RefreshTokenResponse
    /**
     * The same call run on the caller's thread, for AuthInterceptor: an enqueued call made from
     * inside running calls could wait forever for a dispatcher slot that they hold.
     */
    @POST("user/refresh-token")
    fun refreshTokenNow(
        @Body request: RefreshTokenRequest
    ): Call<RefreshTokenResponse>

    @GET("user/user-info")
    suspend fun getUserInfo(): UserInfoResponse

    // favorite
    @POST("favorites-list")
    suspend fun addFavorite(
        @Body data: CreateFavorite
    ): CreateFavorite

    /**
     * Takes page before limit, whereas getMovies, getMovieHistories and getChannels take limit
     * first; swapping positional arguments here silently requests the wrong page.
     */
    @GET("favorites-list")
    suspend fun getFavoriteList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): FavoriteListResponse

    @GET("favorites-list-slugs")
    suspend fun getFavoriteSlugList(): FavoriteSlugListResponse

    /**
     * The slug is URL-encoded into the path, and the reply comes back untyped as Any, with no
     * model for its fields.
     */
    @DELETE("favorites-list/{movie_slug}")
    suspend fun removeFavorite(
        @Path("movie_slug") slug: String
    ): Any

    @GET("banner")
    suspend fun getBanners(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BannerResponse

    @GET("category")
    suspend fun getCategoryList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): CategoryResponse

    @GET("featured-list")
    suspend fun getFeaturedList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): FeatureListResponse

    /**
     * Retrofit leaves a null categorySlug or search out of the query string. For example,
     * categorySlug null, search "abc", limit 20 and page 1 send movie?search=abc&limit=20&page=1.
     */
    @GET("movie")
    suspend fun getMovies(
        @Query("category") categorySlug: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): MovieListResponse

    @GET("movie-by-category")
    suspend fun getMoviesByCategory(
        @Query("category") categorySlug: String?
    ): MoviesByCategoryResponse

    @GET("movie/{slug}")
    suspend fun getMovieDetail(
        @Path("slug") slug: String
    ): MovieDetailResponse

    @GET("related-movie/{slug}")
    suspend fun getRelatedMovies(
        @Path("slug") slug: String,
        @Query("limit") limit: Int
    ): MovieListResponse

    @GET("staff/{slug}")
    suspend fun getStaffDetail(
        @Path("slug") slug: String
    ): StaffDetailResponse

    /**
     * The season number is written into the path as decimal text, so slug "abc" and seasonNumber 2
     * request season/abc/2.
     */
    @GET("season/{slug}/{season_number}")
    suspend fun getSeason(
        @Path("slug") slug: String,
        @Path("season_number") seasonNumber: Int
    ): Season

    /**
     * Extends the getSeason path: slug "abc", season 2 and episode 5 request
     * season/abc/2/episode/5.
     */
    @GET("season/{slug}/{season_number}/episode/{episode_number}")
    suspend fun getEpisode(
        @Path("slug") slug: String,
        @Path("season_number") seasonNumber: Int,
        @Path("episode_number") episodeNumber: Int
    ): Episode

    @GET("movie-history")
    suspend fun getMovieHistories(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): MovieHistoriesResponse

    @POST("movie-track")
    suspend fun sendMovieTrack(
        @Body request: MovieTrackRequest?
    ): MovieTrackResponse

    /**
     * Has no fixed path. An absolute url is requested as given and a relative one is resolved
     * against the base URL, so a channel link may point at another host.
     */
    @GET
    suspend fun getChannelLinkDetail(
        @Url url: String
    ): ChannelLinkResponse

    @GET("channel")
    suspend fun getChannels(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ChannelsResponse

    /**
     * The id is URL-encoded into the path, so an id containing a slash or a space stays one path
     * segment.
     */
    @DELETE("user/sessions/{id}")
    suspend fun removeSession(
        @Path("id") id: String
    ): RemoveSessionResponse
}
