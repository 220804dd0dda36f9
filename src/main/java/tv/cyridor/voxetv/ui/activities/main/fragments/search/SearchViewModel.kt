/*
 * Runs movie searches through SearchRepository and publishes them as a SharedFlow of UiStateObject
 * values. Each onSearch call launches a coroutine on the IO dispatcher that emits LOADING, then
 * the repository result for the first page of up to 100 movies.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.movie.MovieListResponse
import tv.cyridor.voxetv.data.repositories.SearchRepository
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    val repository: SearchRepository
) : ViewModel() {

    private var _page: Int = 1
    val page: Int = 1
    private val limit: Int = 100

    /**
     * With no replay, values emitted while nothing is collecting are not delivered later.
     */
    private val _resultListUiState = MutableSharedFlow<UiStateObject<MovieListResponse>>()
    val resultListUiState: SharedFlow<UiStateObject<MovieListResponse>> = _resultListUiState

    /**
     * Returns the Job so the caller can cancel a search still in flight.
     */
    fun onSearch(value: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _resultListUiState.emit(UiStateObject.LOADING)
            _resultListUiState.emit(repository.getMovieList(null, value, _page, limit))
        }
    }
}
