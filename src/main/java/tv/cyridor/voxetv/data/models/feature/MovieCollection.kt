/*
 * Names a titled group of movies, and unlike Movie, every field here is non-null.
 */
package tv.cyridor.voxetv.data.models.feature

data class MovieCollection(

    val id: String,

    val title: String,

    val movies: List<Movie>
)
