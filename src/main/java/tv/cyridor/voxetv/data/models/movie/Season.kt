/*
 * Holds one season of a movie as Gson reads it from JSON, with @SerializedName mapping snake_case
 * keys such as season_number to the Kotlin names. Every property is nullable, so keys missing from
 * the JSON leave null rather than failing.
 */
package tv.cyridor.voxetv.data.models.movie

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import tv.cyridor.voxetv.data.models.feature.Trailer

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use. Fields absent from the JSON then keep their null defaults.
 */
data class Season (
    val attributes: List<Attribute>? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    val episodes: ArrayList<Episode>? = null,
    val id: String? = null,
    val lang: String? = null,
    @SerializedName("movie_slug") val movieSlug: String? = null,
    val plot: String? = null,
    val poster: String? = null,
    @SerializedName("release_year_end") val releaseYearEnd: Int? = null,
    @SerializedName("release_year_start") val releaseYearStart: Int? = null,
    @SerializedName("season_number") val seasonNumber: Int? = null,
    val slug: String? = null,
    val status: String? = null,
    @SerializedName("status_action") val statusAction: List<StatusAction>? = null,
    val title: String? = null,
    val trailers: List<Trailer>? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    val views: Int? = null
): Serializable
