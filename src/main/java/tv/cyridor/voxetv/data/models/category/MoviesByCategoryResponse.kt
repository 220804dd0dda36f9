/*
 * Holds the genre rows of a category reply; a missing objects key leaves null.
 */
package tv.cyridor.voxetv.data.models.category

import com.google.gson.annotations.SerializedName

data class MoviesByCategoryResponse(
    @SerializedName("objects") var objects: List<CategoryMovie>? = null,
)
