package tv.cyridor.voxetv.data.models.category

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson builds it through the no-argument constructor and a missing
 * objects key reads as an empty list.
 */
data class CategoryResponse(
    @SerializedName("objects") var objects: List<Category> = emptyList(),
)
