/*
 * Wraps a nullable list of plain strings, held in the movies property.
 */
package tv.cyridor.voxetv.data.models.favorite

data class FavoriteSlugListResponse(
    val movies: List<String>?,
)
