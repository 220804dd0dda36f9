package tv.cyridor.voxetv.data.models.banner

/**
 * Both fields may be null; JSON keys must match property names.
 */
data class Genre(
    val name: String?,
    val slug: String?
)
