/*
 * Fetches a channel's playback link through the repository and publishes the progress as a stream
 * of UI states. getChannelLink starts an IO-dispatcher coroutine that emits LOADING and then the
 * repository's result, in that order.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments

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
import tv.cyridor.voxetv.data.models.channels.Channel
import tv.cyridor.voxetv.data.models.channels.ChannelLinkResponse
import tv.cyridor.voxetv.data.repositories.ChannelRepository

@HiltViewModel
class ChannelPlaybackVideoViewModel @Inject constructor(
    private val repository: ChannelRepository,
) : ViewModel() {
    /**
     * Created with default settings, so there is no replay. A collector that subscribes after an
     * emission misses it, and an emission made while nobody collects is dropped.
     */
    private val _channelDetailUiState = MutableSharedFlow<UiStateObject<ChannelLinkResponse>>()
    val channelDetailUiState: SharedFlow<UiStateObject<ChannelLinkResponse>> = _channelDetailUiState

    fun hasNextVideo(): Boolean {
        return false
    }

    fun hasPreviousVideo(): Boolean {
        return false
    }

    fun nextVideo(result: (Channel) -> Unit) {
    }

    fun previousVideo(result: (Channel) -> Unit) {
    }

    /**
     * Returns the Job so the caller can cancel or join it. Each call launches its own coroutine,
     * so overlapping calls can interleave their states.
     */
    fun getChannelLink(slug: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _channelDetailUiState.emit(UiStateObject.LOADING)
            _channelDetailUiState.emit(repository.getChannelLinkDetail(slug))
        }
    }
}
