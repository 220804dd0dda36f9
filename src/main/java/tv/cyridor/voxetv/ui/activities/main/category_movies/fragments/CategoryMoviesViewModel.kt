package tv.cyridor.voxetv.ui.activities.main.category_movies.fragments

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
import tv.cyridor.voxetv.data.models.category.MoviesByCategoryResponse
import tv.cyridor.voxetv.data.repositories.HomeRepository

@HiltViewModel
class CategoryMoviesViewModel @Inject constructor(
    val repository: HomeRepository
) : ViewModel() {

    private var _page: Int = 1
    val page = _page
    private val limit : Int = 100

    private val _categoryMoviesUiState = MutableSharedFlow<UiStateObject<MoviesByCategoryResponse>>(replay = 1)
    val categoryMoviesUiState: SharedFlow<UiStateObject<MoviesByCategoryResponse>> get() = _categoryMoviesUiState


    /**
     * Emits LOADING, then the repository result, on the IO dispatcher. The job is cancelled with
     * viewModelScope. The last state is replayed to a collector that subscribes later.
     */
    fun getMoviesByCategory(slug: String): Job = viewModelScope.launch(Dispatchers.IO){
            _categoryMoviesUiState.emit(UiStateObject.LOADING)
            _categoryMoviesUiState.emit(repository.getMoviesByCategory(slug))

        }
    }
