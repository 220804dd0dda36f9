/*
 * Describes one banner item with nested genre, image and rating types, all Serializable so the
 * whole object graph can be serialized. Every property defaults to null, and only featureType is a
 * var, so it alone can be set after construction.
 */
package tv.cyridor.voxetv.data.models.banner

import java.io.Serializable
import tv.cyridor.voxetv.data.enums.HomeBackgroundImageType

data class Banners(
    val banner: String? = null,
    val created_at: String? = null,
    val description: String? = null,
    val duration: Int? = null,
    val genre: List<Genre>? = null,
    val id: String? = null,
    val image: Image? = null,
    val logo: String? = null,
    val platform_rating: List<PlatformRating>? = null,
    val release_year_end: Int? = null,
    val release_year_start: Int? = null,
    val slug: String? = null,
    val title: String? = null,
    val trailer: Boolean? = null,
    val trailer_url: String? = null,
    val updated_at: String? = null,
    var featureType: HomeBackgroundImageType? = null
): Serializable
