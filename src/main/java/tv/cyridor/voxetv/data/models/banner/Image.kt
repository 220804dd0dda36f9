package tv.cyridor.voxetv.data.models.banner

/**
 * Either orientation may be null, so callers check each separately.
 */
data class Image(
    val horizontal: String?,
    val vertical: String?
)
