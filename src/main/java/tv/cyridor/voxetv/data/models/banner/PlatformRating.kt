package tv.cyridor.voxetv.data.models.banner

/**
 * rating is a nullable Double; null and zero are distinct cases.
 */
data class PlatformRating(
    val name: String?,
    val rating: Double?
)
