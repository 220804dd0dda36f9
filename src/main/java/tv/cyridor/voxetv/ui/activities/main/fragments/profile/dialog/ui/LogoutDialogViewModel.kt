/*
 * Clears the stored profile session on an IO coroutine, then reports completion to the caller on
 * the main thread.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.cyridor.voxetv.data.repositories.ProfileRepository

@HiltViewModel
class LogoutDialogViewModel @Inject constructor(
    private val repository: ProfileRepository
) : ViewModel() {

    /**
     * The callback always gets true once removeSession returns, and it is posted to the main
     * dispatcher so UI code can run in it.
     */
    fun removeSession(callBack: (Boolean) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        repository.removeSession().also {
            viewModelScope.launch(Dispatchers.Main) {
                callBack(true)
            }
        }
    }
}
