/*
 * Pairs a count with a nullable list of Feature entries.
 */
package tv.cyridor.voxetv.data.models.feature

data class FeatureListResponse(
    val count: Int?,
    val objects: List<Feature>?,
)
