/*
 * Sends a phone verification request on a background coroutine and publishes its progress as a
 * stream: first a loading state, then whatever state the repository returns for the request.
 * verifyUiState has no replay, so observers must be collecting before verify is called, or the
 * emitted states are missed.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments.verification

import android.os.Build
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
import tv.cyridor.voxetv.data.models.auth.VerifyRequest
import tv.cyridor.voxetv.data.models.auth.VerifyResponse
import tv.cyridor.voxetv.data.repositories.AuthRepository

@HiltViewModel
class VerificationViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {
    private val _verifyUiState = MutableSharedFlow<UiStateObject<VerifyResponse>>()
    val verifyUiState: SharedFlow<UiStateObject<VerifyResponse>> get() = _verifyUiState

    /**
     * Each call starts a new coroutine that is cancelled with the ViewModel; the returned Job lets
     * a caller cancel or await a single attempt.
     */
    fun verify(phoneNumber: String, code: String, passcode: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val verifyRequest = VerifyRequest(
            code = code,
            device = Build.MODEL,
            fcmToken = "",
            passcodeToken = passcode,
            phoneNumber = phoneNumber
        )
        _verifyUiState.emit(UiStateObject.LOADING)
        // The repository call runs on the IO dispatcher, and its result is emitted as the final
        // state.
        _verifyUiState.emit(repository.verify(verifyRequest))
    }
}
