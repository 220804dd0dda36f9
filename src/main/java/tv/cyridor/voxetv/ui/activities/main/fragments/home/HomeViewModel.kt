package tv.cyridor.voxetv.ui.activities.main.fragments.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.banner.BannerResponse
import tv.cyridor.voxetv.data.models.category.CategoryResponse
import tv.cyridor.voxetv.data.models.channels.ChannelsResponse
import tv.cyridor.voxetv.data.models.feature.FeatureListResponse
import tv.cyridor.voxetv.data.models.movie_track.MovieHistoriesResponse
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackRequest
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackResponse
import tv.cyridor.voxetv.data.repositories.HomeRepository

/**
 * Each section pairs a private MutableSharedFlow with a read-only SharedFlow and emits LOADING
 * before the repository result. The five loads start in init, before the screen collects, so
 * their flows replay the last state and an early answer is not lost.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(private val repository: HomeRepository) : ViewModel() {

    private var _page : Int = 1
    val page get() = _page
    private val limit : Int = 20

    /**
     * Featured Lists API call initialization
     */
    //Backing flow that this ViewModel emits the UI states into.
    private val _featureListUiState : MutableSharedFlow<UiStateObject<FeatureListResponse>> = MutableSharedFlow(replay = 1)
    //Expose the SharedFlow to the UI without exposing the mutable one using a public immutable property
    val featureListUiState : SharedFlow<UiStateObject<FeatureListResponse>> = _featureListUiState

    private fun getFeatureList() = viewModelScope.launch(Dispatchers.IO) {
        // LOADING goes first so the UI can show progress before the suspending repository call
        // returns.
        _featureListUiState.emit(UiStateObject.LOADING)
        _featureListUiState.emit(repository.getFeaturedList(_page, limit))
    }

    /**
     * Banner API call initialization
     */
    private val _bannerList : MutableSharedFlow<UiStateObject<BannerResponse>> = MutableSharedFlow(replay = 1)
    val bannerList : SharedFlow<UiStateObject<BannerResponse>> = _bannerList

    private fun loadBannerList() = viewModelScope.launch(Dispatchers.IO) {
        _bannerList.emit(UiStateObject.LOADING)
        _bannerList.emit(repository.getBanners(_page, limit))
    }

    /**
     * Category API call initialization
     */
    private val _categoryListUiState : MutableSharedFlow<UiStateObject<CategoryResponse>> = MutableSharedFlow(replay = 1)
    val categoryListUiState : SharedFlow<UiStateObject<CategoryResponse>> = _categoryListUiState

    private fun getCategoryList() = viewModelScope.launch(Dispatchers.IO) {
        _categoryListUiState.emit(UiStateObject.LOADING)
        _categoryListUiState.emit(repository.getCategoryList(1, 40))
    }

    /**
     * Movies History  API call initialization
     */
    private val _historyMoviesUiState : MutableSharedFlow<UiStateObject<MovieHistoriesResponse>> = MutableSharedFlow(replay = 1)
    val historyMoviesUiState : SharedFlow<UiStateObject<MovieHistoriesResponse>> = _historyMoviesUiState

    /**
     * Public so the UI can reload the history; each call launches its own coroutine.
     */
    fun getMovieHistories() = viewModelScope.launch(Dispatchers.IO) {
        _historyMoviesUiState.emit(UiStateObject.LOADING)
        _historyMoviesUiState.emit(repository.getMovieHistories(30, 1))
    }

    /**
     * Channels API call initialization
     */
    private val _channelsUiState : MutableSharedFlow<UiStateObject<ChannelsResponse>> = MutableSharedFlow(replay = 1)
    val channelsUiState : SharedFlow<UiStateObject<ChannelsResponse>> = _channelsUiState

    private fun getChannels() = viewModelScope.launch(Dispatchers.IO) {
        _channelsUiState.emit(UiStateObject.LOADING)
        _channelsUiState.emit(repository.getChannels(20, 1))
    }


    /**
     * Send the last watched movie state
     */

    private val _saveLastState : MutableSharedFlow<UiStateObject<MovieTrackResponse>> = MutableSharedFlow()
    val saveLastState : SharedFlow<UiStateObject<MovieTrackResponse>> = _saveLastState

    /**
     * All five loads run in parallel on IO, so their results may arrive in any order.
     */
    init {
        getFeatureList()
        loadBannerList()
        getCategoryList()
        getMovieHistories()
        getChannels()
    }

    /**
     * Overlapping calls run concurrently, so their LOADING and result emissions can interleave.
     */
    fun sendMovieTrack(request :  MovieTrackRequest) = viewModelScope.launch(Dispatchers.IO) {
        _saveLastState.emit(UiStateObject.LOADING)
        _saveLastState.emit(repository.sendMovieTrack(request))
    }
}
