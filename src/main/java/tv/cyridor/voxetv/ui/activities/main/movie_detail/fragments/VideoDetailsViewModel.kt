/*
 * Loads a title's detail, related titles and seasons for the video details screen, and adds or
 * removes favourites. Each public loader launches a coroutine on the IO dispatcher in
 * viewModelScope, usually emits LOADING, calls MovieRepository and then emits the outcome to its
 * own flow. The returned Job lets the caller wait for or cancel that load. The detail, related and
 * favourite-list flows replay their last value to late collectors, while the season and favourite
 * flows keep no replay. Fetched seasons are also cached in the shared seasons map.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.favorite.CreateFavorite
import tv.cyridor.voxetv.data.models.favorite.FavoriteSlugListResponse
import tv.cyridor.voxetv.data.models.movie.Episode
import tv.cyridor.voxetv.data.models.movie.MovieDetailResponse
import tv.cyridor.voxetv.data.models.movie.MovieListResponse
import tv.cyridor.voxetv.data.models.movie.Season
import tv.cyridor.voxetv.data.repositories.MovieRepository

@HiltViewModel
class VideoDetailsViewModel @Inject constructor(private val repository: MovieRepository) :
    ViewModel() {

    /**
     * Keyed by season number as reported in each response. `seasons` below is this same map, not a
     * copy; it is written on the main thread, where the screen reads it.
     */
    private val _seasonsMap: HashMap<Int, Season> = hashMapOf()
    val seasons: HashMap<Int, Season> = _seasonsMap

    /**
     * The detail, related and favourite-list loaders run before the screen collects: these flows
     * replay the last state, so an answer that comes first is not lost.
     */
    private val _movieDetailUiState =
        MutableSharedFlow<UiStateObject<MovieDetailResponse>>(replay = 1)
    val movieDetailUiState: SharedFlow<UiStateObject<MovieDetailResponse>> = _movieDetailUiState

    private val _relatedMoviesUiState =
        MutableSharedFlow<UiStateObject<MovieListResponse>>(replay = 1)
    val relatedMoviesUiState: SharedFlow<UiStateObject<MovieListResponse>> = _relatedMoviesUiState

    /**
     * With no replay, a state emitted while nothing collects is dropped, so the screen must
     * already be collecting when it calls getSeason.
     */
    private val _seasonUiState =
        MutableSharedFlow<UiStateObject<Season>>()
    val seasonUiState: SharedFlow<UiStateObject<Season>> = _seasonUiState

    /**
     * Carries whether the title counts as a favourite after the last add or remove call, rather
     * than whether that call succeeded.
     */
    private val _favoriteUiState =
        MutableSharedFlow<UiStateObject<Boolean>>()
    val favoriteUiState: SharedFlow<UiStateObject<Boolean>> = _favoriteUiState

    private val _favoriteSlugListUiState =
        MutableSharedFlow<UiStateObject<FavoriteSlugListResponse>>(replay = 1)
    val favoriteSlugListUiState: SharedFlow<UiStateObject<FavoriteSlugListResponse>> =
        _favoriteSlugListUiState

    private val _episodeUiState =
        MutableSharedFlow<UiStateObject<Episode>>()
    val episodeUiState: SharedFlow<UiStateObject<Episode>> = _episodeUiState

    /**
     * The repository result is emitted as it is, so its success or error shape reaches the screen
     * unchanged.
     */
    fun getMovieDetail(slug: String): Job = viewModelScope.launch(Dispatchers.IO) {
        _movieDetailUiState.emit(UiStateObject.LOADING)
        val result = repository.getMovieDetail(slug)

        _movieDetailUiState.emit(result)
    }

    fun getRelatedMovies(slug: String): Job = viewModelScope.launch(Dispatchers.IO) {
        _relatedMoviesUiState.emit(UiStateObject.LOADING)
        val result = repository.getRelatedMovies(slug)

        _relatedMoviesUiState.emit(result)
    }

    /**
     * The map key comes from the response, not from the requested number: asking for season 2 and
     * getting a reply with no seasonNumber stores it under key 1.
     */
    fun getSeason(slug: String, seasonNumber: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        _seasonUiState.emit(UiStateObject.LOADING)
        val result = repository.getSeason(slug, seasonNumber)

        if (result.data != null) {
            val season = result.data
            // Seasons without a number are stored as season 1
            val seasonNumber = season.seasonNumber ?: 1

            // The map is updated before SUCCESS is emitted, so a collector reacting to SUCCESS can
            // already read this season from seasons.
            withContext(Dispatchers.Main) { _seasonsMap[seasonNumber] = season }

            _seasonUiState.emit(UiStateObject.SUCCESS(season))
        } else {
            _seasonUiState.emit(UiStateObject.ERROR(result.message ?: ""))
        }
    }

    fun addFavorite(slug: String): Job = viewModelScope.launch(Dispatchers.IO) {
        _favoriteUiState.emit(UiStateObject.LOADING)
        val result = repository.addFavorite(CreateFavorite(slug))

        if (result.data != null) {
            _favoriteUiState.emit(UiStateObject.SUCCESS(true))
        } else {
            // A failed add reports the title as not a favourite.
            _favoriteUiState.emit(UiStateObject.SUCCESS(false))
        }
    }

    fun removeFavorite(slug: String): Job = viewModelScope.launch(Dispatchers.IO) {
        _favoriteUiState.emit(UiStateObject.LOADING)
        val result = repository.removeFavorite(slug)

        if (result.data != null) {
            _favoriteUiState.emit(UiStateObject.SUCCESS(false))
        } else {
            // A failed removal reports the title as still a favourite.
            _favoriteUiState.emit(UiStateObject.SUCCESS(true))
        }
    }

    /**
     * No LOADING state is sent, and a result without data emits nothing, so collectors keep the
     * last list they received.
     */
    fun getFavoriteSlugList(): Job = viewModelScope.launch(Dispatchers.IO) {
        val result = repository.getFavoriteSlugList()

        if (result.data != null) {
            _favoriteSlugListUiState.emit(UiStateObject.SUCCESS(result.data))
        }
    }
}
