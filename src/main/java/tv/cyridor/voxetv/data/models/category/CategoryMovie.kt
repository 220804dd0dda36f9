package tv.cyridor.voxetv.data.models.category

import com.google.gson.annotations.SerializedName
import tv.cyridor.voxetv.data.models.feature.Genre
import tv.cyridor.voxetv.data.models.feature.Movie

/**
 * One row of movies that share a genre.
 */
data class CategoryMovie(
    @SerializedName("genre") var genre: Genre? = null,
    @SerializedName("count") var count: Int? = null,
    @SerializedName("movies") var movies: List<Movie>? = null,
)
