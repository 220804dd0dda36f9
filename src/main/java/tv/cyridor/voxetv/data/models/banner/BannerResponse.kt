/*
 * Wraps one page of banners with its count and page number.
 */
package tv.cyridor.voxetv.data.models.banner

data class BannerResponse(
    val count: Int?,
    val objects: List<Banners>?,
    val page: Int?
)
