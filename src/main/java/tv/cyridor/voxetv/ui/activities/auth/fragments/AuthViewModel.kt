/*
 * Requests a QR session for this device and publishes its progress through one replaying flow:
 * each qrSession() call emits LOADING, then the repository's result.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.auth.QrSessionRequest
import tv.cyridor.voxetv.data.models.auth.QrSessionResponse
import tv.cyridor.voxetv.data.repositories.AuthRepository

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    /**
     * Replays the last state, so the screen, which collects only once started, still gets what
     * qrSession() emitted before.
     */
    private val _qrSessionUiState = MutableSharedFlow<UiStateObject<QrSessionResponse>>(replay = 1)
    /**
     * Exposed read-only, so only this class can emit.
     */
    val qrSessionUiState: SharedFlow<UiStateObject<QrSessionResponse>> = _qrSessionUiState

    /**
     * Runs on the IO dispatcher in viewModelScope, so the work is cancelled when the ViewModel is
     * cleared; each call launches its own coroutine.
     */
    fun qrSession() = viewModelScope.launch(Dispatchers.IO) {

        _qrSessionUiState.emit(UiStateObject.LOADING)

        // Builds the request from the device model name reported by Build.MODEL.
        val requestData = QrSessionRequest(Build.MODEL)

        // Emits the repository's result unchanged, replacing LOADING as the replayed value.
        _qrSessionUiState.emit(repository.qrSession(requestData))

    }

}
