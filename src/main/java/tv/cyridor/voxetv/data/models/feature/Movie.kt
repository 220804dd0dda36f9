/*
 * Describes one movie or series entry read from JSON. Gson's SerializedName maps snake_case keys
 * such as age_group and release_year_start onto camelCase properties. Every property is nullable,
 * so a missing key leaves null rather than failing.
 */
package tv.cyridor.voxetv.data.models.feature

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import tv.cyridor.voxetv.data.enums.HomeBackgroundImageType

/**
 * featureType is the only var, so it can be set after construction; Serializable lets whole
 * instances be passed along.
 */
data class Movie(
    @SerializedName("age_group")
    val ageGroup: Int? = null,
    val attribute: List<AttributeX>? = null,
    val category: Category? = null,
    val country: List<Country>? = null,
    val description: String? = null,
    val duration: Int? = null,
    val file: VideoFile? = null,
    val genre: List<Genre>? = null,
    val id: String? = null,
    @SerializedName("is_serial")
    val isSerial: Boolean? = null,
    val lang: String? = null,
    val logo: String? = null,
    val poster: String? = null,
    val rating: Double? = null,
    @SerializedName("release_year_end")
    val releaseYearEnd: Int? = null,
    @SerializedName("release_year_start")
    val releaseYearStart: Int? = null,
    val resource: String? = null,
    @SerializedName("season_count")
    val seasonCount: Int? = null,
    val slug: String? = null,
    val title: String? = null,
    val trailers: List<Trailer>? = null,
    val type: String? = null,
    var featureType: HomeBackgroundImageType? = null,

    val images: Image? = null
): Serializable
