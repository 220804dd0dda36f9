package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Collections
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.movie.Episode
import tv.cyridor.voxetv.data.models.movie.MovieDetailResponse
import tv.cyridor.voxetv.data.models.movie.Season
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackRequest
import tv.cyridor.voxetv.data.repositories.MovieRepository

/**
 * A ViewModel for video playback, which uses Hilt for dependency injection.
 * This class is responsible for managing the state and logic of video playback.
 *
 * @property repository The repository for accessing movie/content data.
 */
@HiltViewModel
class PlaybackVideoViewModel @Inject constructor(
    private val repository: MovieRepository
) : ViewModel() {
    // --- Core Video Data ---
    // Stores the details of the main video being played (e.g., movie or TV show).
    lateinit var videoDetail: MovieDetailResponse

    // A flag to indicate if the video is a trailer. Defaults to false.
    var isTrailer = false

    // --- TV Show Navigation State ---
    // The number of the currently selected season in the playlist.
    private var currentSeasonNumber = 1

    // A public, read-only getter for the current season number.
    val seasonNumber get() = currentSeasonNumber

    // The 0-indexed number of the current episode within the current season.
    var episodeNumber = 0
        private set // Only this class can modify the episode number.

    // A cache to store loaded season data to ensure instant access when browsing between seasons.
    // Synchronized, as season fetches write it on IO threads while the main thread reads it.
    private val _seasons = Collections.synchronizedMap(mutableMapOf<Int, Season>())
    /**
     * This is a read-only view of the live cache, so it reflects later fetches and submitSeasons
     * calls.
     */
    val seasons: Map<Int, Season> get() = _seasons

    // A backing field for the state of the current season's episode list.
    private val _seasonListUiState =
        MutableStateFlow<UiStateObject<Episode>>(UiStateObject.EMPTY)

    // The public state flow for observing changes to the episode list of the current season.
    val seasonListUiState: StateFlow<UiStateObject<Episode>> get() = _seasonListUiState

    // A backing field for the UI state of a single season's details.
    private val _seasonUiState =
        MutableSharedFlow<UiStateObject<Season>>()

    // The public flow for observing the UI state of a single season's details.
    val seasonUiState: SharedFlow<UiStateObject<Season>> get() = _seasonUiState

    // A backing field for the UI state of a single episode's details.
    private val _episodeUiState =
        MutableSharedFlow<UiStateObject<Episode>>()

    // The public flow for observing the UI state of a single episode's details.
    val episodeUiState: SharedFlow<UiStateObject<Episode>> get() = _episodeUiState


    /**
     * Initializes the ViewModel with the data passed from the caller.
     * This should be the first method called after the ViewModel is injected.
     *
     * @param movieDetail The main video detail object.
     * @param seasonNumber The initial season to be played.
     * @param episodeNumber The 1-indexed episode number to be played.
     * @param isTrailer True if the video is a trailer.
     */
    fun submitData(
        movieDetail: MovieDetailResponse,
        seasonNumber: Int?,
        episodeNumber: Int?,
        isTrailer: Boolean
    ) {
        videoDetail = movieDetail
        currentSeasonNumber = seasonNumber ?: 1
        // A null episode number means the first episode, so it stores index 0; an episode number
        // of 3 is stored as 2.
        this.episodeNumber = (episodeNumber ?: 1) - 1 // Convert 1-indexed to 0-indexed.
        this.isTrailer = isTrailer
    }

    /**
     * Populates the internal season cache with already loaded season data.
     * This is useful to pre-load season data and avoid extra network requests.
     *
     * @param maps A HashMap containing season numbers to Season objects.
     */
    fun submitSeasons(maps: HashMap<Int, Season>) = _seasons.putAll(maps)


    /**
     * Sends the user's watch progress for the currently playing video to the data source.
     *
     * @param duration The current playback position of the video.
     * @param callBack An optional callback to be invoked upon completion of the operation.
     */
    fun sendMovieTrack(duration: Long, callBack: ((Boolean) -> Unit)? = null) =
        viewModelScope.launch(Dispatchers.IO) {
            // videoDetail is lateinit, so every method that reads it throws if submitData has not
            // run first.
            val id = videoDetail.slug

            // Determine season and episode numbers based on whether it's a TV show or a movie.
            val season =
                if (videoDetail.isSerial == true) currentSeasonNumber else 0
            // The API numbers episodes from 1, as getEpisode does, so the 0-based index gets + 1.
            // Movies send 0 for both season and episode.
            val episode =
                if (videoDetail.isSerial == true) episodeNumber + 1 else 0

            // Create and send the tracking request.
            val request = MovieTrackRequest(duration, episode, id, season)
            repository.sendMovieTrack(request)
            // The callback runs on the IO dispatcher, not Main, and always receives true once
            // sendMovieTrack returns without throwing.
            callBack?.invoke(true)
        }

    /**
     * Fetches a specific season's data.
     * If the season is already in the cache, it returns the cached data instantly.
     * Otherwise, it fetches from the repository and caches the result.
     *
     * @param seasonNumber The number of the season to fetch.
     * @param callBack A callback with the fetched Season data.
     */
    private fun getSeason(seasonNumber: Int, callBack: ((Season) -> Unit)? = null) =
        viewModelScope.launch(Dispatchers.IO) {
            // First, check the cache for the data. If found, return it immediately.
            if (_seasons[seasonNumber] != null) {
                // A cache hit emits nothing on seasonUiState. It only posts the callback to the
                // main thread, as a fresh fetch does.
                viewModelScope.launch(Dispatchers.Main) {
                    callBack?.invoke(_seasons[seasonNumber]!!)
                }
                return@launch
            }

            // If not in cache, show a loading state and fetch from the repository.
            _seasonUiState.emit(UiStateObject.LOADING)
            val id = videoDetail.slug ?: ""
            val response = repository.getSeason(id, seasonNumber)

            // Handle cases where the fetched data is null (an error occurred).
            if (response.data == null) {
                // On failure the callback is never invoked, so navigation waiting on it simply
                // stops.
                _seasonUiState.emit(UiStateObject.ERROR(response.message ?: ""))
                return@launch
            }

            // Add the new season data to the cache and emit a success state.
            _seasons[response.data.seasonNumber ?: 1] = response.data
            _seasonUiState.emit(UiStateObject.SUCCESS(response.data))
            viewModelScope.launch(Dispatchers.Main) {
                callBack?.invoke(response.data)
            }
        }

    /**
     * Fetches the details for the currently loaded episode.
     * This updates the corresponding entry in the internal season cache.
     *
     * @param callBack A callback with the fetched Episode data.
     */
    fun getEpisode(callBack: ((Episode) -> Unit)? = null) = viewModelScope.launch(Dispatchers.IO) {
        // Show a loading state and fetch the full episode details from the repository.
        _episodeUiState.emit(UiStateObject.LOADING)
        val id = videoDetail.slug ?: ""

        // The API uses a 1-indexed episode number, so we add 1 to the 0-indexed property.
        val response = repository.getEpisode(id, currentSeasonNumber, episodeNumber + 1)

        // Handle cases where the fetched data is null (an error occurred).
        if (response.data == null) {
            _episodeUiState.emit(UiStateObject.ERROR(response.message ?: ""))
            return@launch
        }

        // Update the episode data within the current season's cache.
        _seasons[currentSeasonNumber]?.episodes?.set(episodeNumber, response.data)

        // Emit a success state with the fetched data and invoke the callback on the main thread.
        _episodeUiState.emit(UiStateObject.SUCCESS(response.data))
        viewModelScope.launch(Dispatchers.Main) {
            callBack?.invoke(response.data)
        }
    }

    /**
     * Gets the data for the currently selected episode from the cache.
     *
     * @return The Episode object for the current index, or null if not found.
     */
    val currentEpisode: Episode? get() = _seasons[currentSeasonNumber]?.episodes?.get(episodeNumber)

    /**
     * Checks if there is a next video available in the playlist.
     * This can be the next episode in the current season or the first episode of the next season.
     *
     * @return True if there is a next video, false otherwise.
     */
    fun hasNextVideo() = if (videoDetail.isSerial == true && _seasons[currentSeasonNumber] != null) {
        // Trailers are not excluded here, unlike hasPreviousVideo. A next season counts whenever
        // seasonCount exceeds the current number, even if it is not cached yet. For example,
        // seasonCount 3 and season 2 gives true.
        val value = _seasons[currentSeasonNumber]!!
        // Check if there is a next episode in the current season that isn't inactive.
        if ((value.episodes?.size
                ?: 0) > episodeNumber + 1 && (value.episodes?.get(episodeNumber + 1)?.status != "inactive")
        ) {
            true
            // If not, check if there is a next season available.
        } else if ((videoDetail.seasonCount ?: 0) > currentSeasonNumber) {
            true
        } else {
            false
        }
    } else {
        false
    }

    /**
     * Checks if there is a previous video available in the playlist.
     * This can be the previous episode in the current season or an episode of the previous season.
     *
     * @return True if there is a previous video, false otherwise.
     */
    fun hasPreviousVideo(): Boolean {
        // Cannot go to previous video if it's a trailer or not a serial.
        if (isTrailer || videoDetail.isSerial != true) {
            return false
        }

        val season = _seasons[currentSeasonNumber]

        // Check if there is a previous episode in the current season that isn't inactive.
        if (season?.episodes != null && episodeNumber > 0
            && season.episodes[episodeNumber - 1].status != "inactive"
        ) {
            return true
        }

        // Check if there's a previous season and if it contains episodes.
        val previousSeason = _seasons[currentSeasonNumber - 1]
        // Only a previous season already in the cache counts here, and, as in previousVideo, only
        // above season 1 (previousVideo fetches it when missing).
        if (season?.episodes != null && currentSeasonNumber > 1 && previousSeason?.episodes?.isNotEmpty() == true) {
            return true
        }

        return false
    }

    /**
     * Moves to the next video in the playlist and invokes a callback with the new Episode object.
     * This handles moving to the next episode in the same season, or to the first
     * episode of the next season.
     *
     * @param result A callback that will be invoked with the new Episode data.
     */
    fun nextVideo(result: ((Episode) -> Unit)) {
        val season = _seasons[currentSeasonNumber]

        // Case 1: There is a next episode in the current season that isn't inactive.
        if (season?.episodes != null && season.episodes.size > episodeNumber + 1 && season.episodes[episodeNumber + 1].status != "inactive") {
            episodeNumber += 1
            getEpisode { result(it) }
            return
        }

        // Case 2: There are no more episodes in this season, try to go to the next season.
        if (season?.episodes != null && (videoDetail.seasonCount ?: 0) > currentSeasonNumber) {
            val nextSeasonNumber = currentSeasonNumber + 1
            getSeason(nextSeasonNumber) {
                // This looks in the cache instead of using the callback argument, so it relies on
                // the fetched season being stored under currentSeasonNumber + 1.
                if (_seasons[currentSeasonNumber + 1]?.episodes?.isNotEmpty() == true) {
                    // The season and episode only change after the new season is known to have
                    // episodes. If the fetch fails or the season is empty, the position stays put
                    // and result is never called.
                    currentSeasonNumber += 1
                    episodeNumber = 0 // Start at the first episode of the new season.
                    getEpisode { result(it) }
                }
            }
        }
    }

    /**
     * Moves to the previous video in the playlist and invokes a callback with the new Episode object.
     * This handles moving to the previous episode in the same season, or to the first
     * episode of the previous season.
     *
     * @param result A callback that will be invoked with the new Episode data.
     */
    fun previousVideo(result: ((Episode) -> Unit)) {
        // Cannot go to previous video if it's a trailer.
        if (isTrailer) return

        val season = _seasons[currentSeasonNumber]

        // Case 1: There is a previous episode in the current season.
        if (season?.episodes != null && episodeNumber > 0) {
            // The index is decremented before the fetch, so a failed getEpisode leaves the
            // position on the new episode.
            episodeNumber -= 1
            getEpisode { result(it) }
            return
        }

        // Case 2: There are no more episodes in this season, try to go to the previous season.
        if (season?.episodes != null && currentSeasonNumber > 1) {
            getSeason(currentSeasonNumber - 1) {
                if (it.episodes?.isNotEmpty() == true) {
                    currentSeasonNumber -= 1
                    // Moving back a season lands on its first episode, not its last.
                    episodeNumber = 0 // Start at the first episode of the new season.
                    getEpisode { result(it) }
                }
            }
        }
    }

}
