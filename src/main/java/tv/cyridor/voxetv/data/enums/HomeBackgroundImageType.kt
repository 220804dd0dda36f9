package tv.cyridor.voxetv.data.enums

/**
 * How the home screen paints the background for the selected item: a gradient from a banner's
 * colors, a movie's image as it is, or the plain background color for a category.
 */
enum class HomeBackgroundImageType {
    BANNER,
    MOVIE,
    CATEGORY
}
