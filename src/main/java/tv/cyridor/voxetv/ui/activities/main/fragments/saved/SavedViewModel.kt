/*
 * Loads the saved list one page at a time and publishes each result through a state flow the
 * screen observes. Each getFavoriteList call fetches the next page of 50 objects on an IO
 * coroutine. It sets LOADING first, then SUCCESS with that page alone, or ERROR with the response
 * message.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.favorite.FavoriteListResponse
import tv.cyridor.voxetv.data.repositories.SavedRepository

@HiltViewModel
class SavedViewModel @Inject constructor(private val repository: SavedRepository) : ViewModel() {

    /**
     * Set once a page comes back shorter than limit; after that every call returns without a
     * request.
     */
    private var donePagination = false
    private var _page = 1
    val page: Int = 1
    private val limit = 50

    private val _savedListUiState =
        MutableStateFlow<UiStateObject<FavoriteListResponse>>(UiStateObject.EMPTY)
    val savedListUiState: StateFlow<UiStateObject<FavoriteListResponse>> = _savedListUiState


    fun getFavoriteList() = viewModelScope.launch(Dispatchers.IO) {
        // Skips the call while a request is in flight, so repeated pagination triggers do not
        // fetch the same page twice.
        if (_savedListUiState.value == UiStateObject.LOADING || donePagination) return@launch

        _savedListUiState.emit(UiStateObject.LOADING)
        repository.getFavoriteList(page = _page, limit = limit).also { response ->
            if (response.data != null) {
                val movieCategories = response.data.objects
                // A null objects list counts as size 0 and also ends pagination; for example 50
                // items keeps paging, 49 stops.
                if ((movieCategories?.size ?: 0) < limit) {
                    donePagination = true
                }
                _page += 1
                _savedListUiState.emit(UiStateObject.SUCCESS(response.data))
            } else {
                _savedListUiState.emit(UiStateObject.ERROR(response.message ?: ""))
            }
        }
    }


}
