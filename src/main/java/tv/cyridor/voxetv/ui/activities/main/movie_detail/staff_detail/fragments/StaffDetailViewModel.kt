package tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.fragments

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
import tv.cyridor.voxetv.data.models.staff.StaffDetailResponse
import tv.cyridor.voxetv.data.repositories.MovieRepository

@HiltViewModel
class StaffDetailViewModel @Inject constructor(private val repository: MovieRepository) : ViewModel() {

    /**
     * The fragment asks in onCreate and collects only once started, so the last state is replayed
     * to it; an answer that came first would otherwise be lost.
     */
    private val _staffDetailUiState = MutableSharedFlow<UiStateObject<StaffDetailResponse>>(replay = 1)

    val staffDetailUiState: SharedFlow<UiStateObject<StaffDetailResponse>> = _staffDetailUiState

    /**
     * Emits LOADING, then the repository result, on the IO dispatcher. Each call starts a separate
     * job, and earlier calls are not cancelled.
     */
    fun getStaffDetail(slug: String): Job = viewModelScope.launch(Dispatchers.IO) {
        _staffDetailUiState.emit(UiStateObject.LOADING)
        val response = repository.getStaffDetail(slug)
        _staffDetailUiState.emit(response)
    }
}
