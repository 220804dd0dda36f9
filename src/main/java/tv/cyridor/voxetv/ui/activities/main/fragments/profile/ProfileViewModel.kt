/*
 * Runs the injected profile repository's user-info fetch on the IO dispatcher inside
 * viewModelScope, so the work is cancelled when this view model is cleared.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.cyridor.voxetv.data.repositories.ProfileRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(private val repository: ProfileRepository) : ViewModel() {

    /**
     * Returns the launched Job; the repository call's return value is dropped here.
     */
    fun getUserInfo() = viewModelScope.launch(Dispatchers.IO) {
        repository.getUserInfo()
    }

}
