/*
 * Holds one nullable movie slug, which Gson maps to the JSON key movie_slug.
 */
package tv.cyridor.voxetv.data.models.favorite

import com.google.gson.annotations.SerializedName

data class CreateFavorite(
    @SerializedName("movie_slug") val movieSlug: String?,
)
