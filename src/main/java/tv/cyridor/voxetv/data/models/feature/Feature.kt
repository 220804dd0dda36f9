/*
 * Groups a list of movies with attributes, gradient, platform, status actions, order and
 * timestamps. Gson fills createdAt, updatedAt and statusAction from the snake_case keys
 * created_at, updated_at and status_action.
 */
package tv.cyridor.voxetv.data.models.feature

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must null-check each one.
 */
data class Feature(
    val active: Boolean?,
    val attributes: List<Attribute>?,
    @SerializedName("created_at") val createdAt: String?,
    val description: String?,
    val gradient: Gradient?,
    val id: String?,
    val lang: String?,
    val movies: List<Movie>?,
    val order: Int?,
    val platform: Platform?,
    val related: String?,
    val slug: String?,
    val status: String?,
    @SerializedName("status_action") val statusAction: List<StatusAction>?,
    val title: String?,
    val type: String?,
    @SerializedName("updated_at") val updatedAt: String?,
)
