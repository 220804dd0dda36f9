/*
 * Holds the full detail record of one movie or series as Gson reads it from JSON. The
 * SerializedName annotations map snake_case keys to camelCase properties, and nested feature and
 * movie types fill the lists and objects.
 */
package tv.cyridor.voxetv.data.models.movie

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import tv.cyridor.voxetv.data.models.feature.Genre
import tv.cyridor.voxetv.data.models.feature.Image
import tv.cyridor.voxetv.data.models.feature.Trailer
import tv.cyridor.voxetv.data.models.feature.VideoFile

/**
 * Every property is nullable because Gson sets only the keys present in the JSON and skips
 * Kotlin's null checks. Duration alone is a var, so it can be reassigned after parsing. Java
 * serialization of an instance needs each non-null nested value to be Serializable as well.
 */
data class MovieDetailResponse(
    val access: Boolean?,
    @SerializedName("age_group") val ageGroup: Int?,
    val banner: Banner?,
    val category: Category?,
    val country: List<Country?>?,
    @SerializedName("created_at") val createdAt: String?,
    val description: String?,
    var duration: Long?,
    val file: VideoFile?,
    val genre: List<Genre?>?,
    val id: String?,
    @SerializedName("is_serial") val isSerial: Boolean?,
    val keywords: List<String?>?,
    val lang: String?,
    val last: Last?,
    val logo: String?,
    val platform: Platform?,
    @SerializedName("platform_rating") val platformRating: List<PlatformRating?>?,
    val plot: String?,
    val poster: String?,
    val pricing: Pricing?,
    val rank: Double?,
    val rating: Double?,
    @SerializedName("release_year_end") val releaseYearEnd: Int?,
    @SerializedName("release_year_start") val releaseYearStart: Int?,
    val resource: String?,
    @SerializedName("reviews_count") val reviewsCount: ReviewsCount?,
    @SerializedName("season_count") val seasonCount: Int?,
    val slogan: String?,
    val slug: String?,
    val staff: List<Staff?>?,
    @SerializedName("status_action") val statusAction: List<StatusAction?>?,
    val title: String?,
    val trailers: List<Trailer?>?,
    val type: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    val views: Int?,
    val images: Image? = null,
) : Serializable
