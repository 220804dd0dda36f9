/*
 * Holds an ordered list of movie details with a cursor. next and previous move the cursor one
 * place at a time and return null rather than going past either end.
 */
package tv.cyridor.voxetv.utils.core.player

import tv.cyridor.voxetv.data.models.movie.MovieDetailResponse

class Playlist {
    private val playlist = mutableListOf<MovieDetailResponse>()
    private var currentPosition = 0

    /**
     * currentPosition is left unchanged here, so set it again after refilling the list.
     */
    fun clear() {
        playlist.clear()
    }

    fun add(videosSource: List<MovieDetailResponse>) {
        playlist.addAll(videosSource)
    }

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    fun size(): Int {
        return playlist.size
    }

    /**
     * With 3 items at position 1, next returns item 2 and moves the cursor there. Another call
     * then tests 3 < 3, returns null and leaves the cursor at 2.
     */
    fun next(): MovieDetailResponse? {
        return if (currentPosition + 1 < size()) {
            playlist[++currentPosition]
        } else {
            null
        }
    }

    fun previous(): MovieDetailResponse? {
        return if (currentPosition - 1 >= 0) {
            playlist[--currentPosition]
        } else {
            null
        }
    }
}
