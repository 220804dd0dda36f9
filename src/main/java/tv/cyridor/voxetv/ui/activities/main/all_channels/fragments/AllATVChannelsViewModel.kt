/*
 * Loads the channel list once for each ViewModel and exposes it as a replayed stream of UI states.
 * Creating the ViewModel calls getChannels, which runs on the IO dispatcher and emits LOADING and
 * then whatever the repository returns. Collectors therefore see the loading state and then the
 * result, or only the latest of the two if they subscribe late.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels.fragments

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
import tv.cyridor.voxetv.data.models.channels.ChannelsResponse
import tv.cyridor.voxetv.data.repositories.HomeRepository

@HiltViewModel
class AllATVChannelsViewModel @Inject constructor(val repository: HomeRepository) :
    ViewModel()
{
    private var _page = 1

    val page = 1

    private val limit = 100

    /**
     * Replays the last state, so a collector that subscribes after an emit still gets it.
     */
    private val _channelsUiState =
        MutableSharedFlow<UiStateObject<ChannelsResponse>>(
            replay = 1
        )
    val channelsUiState: SharedFlow<UiStateObject<ChannelsResponse>> =
        _channelsUiState

    init {
        getChannels()
    }


    /**
     * Passes limit 100 and page 1 to the repository; init does not keep the returned Job.
     */
    private fun getChannels(): Job = viewModelScope.launch(Dispatchers.IO) {
        _channelsUiState.emit(UiStateObject.LOADING)
        _channelsUiState.emit(repository.getChannels(limit,page))

    }


}
