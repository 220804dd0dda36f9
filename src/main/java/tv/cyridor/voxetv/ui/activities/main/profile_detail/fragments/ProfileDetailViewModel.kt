/*
 * Loads the profile for the profile detail fragment and exposes it as a read-only StateFlow.
 * Creating the view model starts the fetch at once. The state starts as EMPTY, turns to LOADING,
 * and then holds whatever ProfileRepository returns.
 */
package tv.cyridor.voxetv.ui.activities.main.profile_detail.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.user.UserInfoResponse
import tv.cyridor.voxetv.data.repositories.ProfileRepository

@HiltViewModel
class ProfileDetailViewModel @Inject constructor(
    private val repository: ProfileRepository
): ViewModel() {

    private val _userInfoUiState = MutableStateFlow<UiStateObject<UserInfoResponse>>(UiStateObject.EMPTY)
    val userInfoUiState: StateFlow<UiStateObject<UserInfoResponse>> = _userInfoUiState

    init{
        getUserInfo()
    }

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the fetch is cancelled when the view
     * model is cleared; the StateFlow may be updated from that background thread.
     */
    private fun getUserInfo() = viewModelScope.launch(Dispatchers.IO) {
        _userInfoUiState.emit(UiStateObject.LOADING)
        _userInfoUiState.emit(repository.getUserInfo(true))
    }

}
