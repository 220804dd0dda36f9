package tv.cyridor.voxetv.data.models.category

import com.google.gson.annotations.SerializedName

/**
 * A home-screen category: name is the label shown on its card, slug picks its movies.
 */
data class Category(
    @SerializedName("name") var name: String? = null,
    @SerializedName("slug") var slug: String? = null,
)
