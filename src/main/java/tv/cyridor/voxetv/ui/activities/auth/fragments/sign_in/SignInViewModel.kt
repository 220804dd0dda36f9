/*
 * Requests a passcode for a phone number through the repository and publishes a loading state,
 * then the repository's result, on a shared flow.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments.sign_in

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.auth.GeneratePasscodeRequest
import tv.cyridor.voxetv.data.models.auth.GeneratePasscodeResponse
import tv.cyridor.voxetv.data.repositories.AuthRepository

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    /**
     * With no replay, states emitted while nothing collects are dropped, so collectors should
     * subscribe before login runs.
     */
    private val _loginUiState = MutableSharedFlow<UiStateObject<GeneratePasscodeResponse>>()
    val loginUiState: SharedFlow<UiStateObject<GeneratePasscodeResponse>> = _loginUiState

    /**
     * Runs on the IO dispatcher within viewModelScope, so clearing the view model cancels the
     * request.
     */
    fun login(phoneNumber: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val request = GeneratePasscodeRequest(phoneNumber, "", "1.3.3")

        // Emitted before the suspending repository call, so collectors see loading first.
        _loginUiState.emit(UiStateObject.LOADING)
        _loginUiState.emit(repository.generatePasscode(request))
    }
}
