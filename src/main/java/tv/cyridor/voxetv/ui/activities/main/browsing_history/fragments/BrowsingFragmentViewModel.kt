package tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments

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
import tv.cyridor.voxetv.data.models.movie_track.MovieHistoriesResponse
import tv.cyridor.voxetv.data.repositories.ProfileRepository

@HiltViewModel
class BrowsingFragmentViewModel @Inject constructor(
    val repository: ProfileRepository
) : ViewModel() {

    private var _page: Int = 1
    val page = _page
    private val limit : Int = 70

    private val _historyMoviesUiState = MutableSharedFlow<UiStateObject<MovieHistoriesResponse>>(replay = 1)
    val historyMoviesUiState: SharedFlow<UiStateObject<MovieHistoriesResponse>> get() = _historyMoviesUiState


    /**
     * Emits LOADING, then the repository result, on the IO dispatcher. The flow replays the last
     * state, so a collector that subscribes after the answer still gets it.
     */
    fun getMovieHistories(): Job = viewModelScope.launch(Dispatchers.IO){
            _historyMoviesUiState.emit(UiStateObject.LOADING)
            // Asks for at most 70 entries of the current page.
            _historyMoviesUiState.emit(repository.getMovieHistories(limit, _page))
        }
    }
