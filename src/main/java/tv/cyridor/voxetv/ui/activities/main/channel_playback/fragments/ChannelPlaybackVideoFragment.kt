package tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.viewModels
import androidx.leanback.app.PlaybackSupportFragment
import androidx.leanback.app.VideoSupportFragmentGlueHost
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.channels.Channel
import tv.cyridor.voxetv.ui.activities.main.channel_playback.ChannelPlaybackActivity
import tv.cyridor.voxetv.ui.activities.main.channel_playback.settings.ChannelPlaybackSettingsActivity
import tv.cyridor.voxetv.utils.core.player.VideoPlayerGlue

/**
 * Plays a channel's HLS stream; the channel is taken from the hosting activity's intent.
 */
@AndroidEntryPoint
class ChannelPlaybackVideoFragment : Hilt_ChannelPlaybackVideoFragment() {
    companion object {
        // Progress update period in milliseconds passed to the LeanbackPlayerAdapter.
        private var UPDATE_DELAY = 16
    }

    private lateinit var mPlayer: ExoPlayer

    private lateinit var mPlayerGlue: VideoPlayerGlue // (C) Used to create the video glue
    private lateinit var mPlayerAdapter: LeanbackPlayerAdapter // (A) Used to sync player with ui

    private lateinit var mTrackSelector: DefaultTrackSelector

    lateinit var channel: Channel

    private lateinit var playlistActionListener: PlaylistActionListener

    private val viewModel: ChannelPlaybackVideoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        // The hosting activity must put a Channel under "channel"; if it is missing, the cast
        // throws.
        channel = activity?.intent?.getSerializableExtra(ChannelPlaybackActivity.CHANNEL) as Channel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The collector is queued first, so it subscribes before the request starts: the state flow
        // has no replay, and a link answered before it subscribed would be lost.
        collects()
        lifecycleScope.launchWhenStarted {
            // A null slug is sent as an empty string.
            viewModel.getChannelLink(channel.slug ?: "")
        }
        super.onViewCreated(view, savedInstanceState)
        this.view?.setBackgroundColor(Color.BLACK)
    }

    private fun collects() {
        lifecycleScope.launchWhenStarted {
            // Each SUCCESS stores the new link on the channel and restarts playback; ERROR and
            // LOADING leave the player unchanged.
            viewModel.channelDetailUiState.collectLatest {
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        channel.channelUrl = it.data.link
                        play(channel)
                    }

                    is UiStateObject.ERROR -> {
                    }

                    is UiStateObject.LOADING -> {

                    }

                    else -> {}
                }
            }
        }
    }


    fun onDispatchKeyEvent(event: KeyEvent?) {
    }


    fun onDispatchTouchEvent(event: MotionEvent) {
        // Only the initial press shows the controls, not each move or release.
        if (event.action == MotionEvent.ACTION_DOWN) {
            tickle()
        }
    }

    fun onDispatchGenericMotionEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            tickle()
        }
    }


    // Implement logic when player is attached to your custom UI
    fun skipToNext() { mPlayerGlue.next() }
    fun skipToPrevious () { mPlayerGlue.previous() }
    fun rewind () { mPlayerGlue.rewind() }
    fun fastForward () { mPlayerGlue.fastForward() }
    /**
     * A null argument toggles between play and pause; true or false forces that state.
     */
    fun playPause(play: Boolean? = null) {
        if (play != null) {
            if (play) {
                mPlayerGlue.play()
            } else {
                mPlayerGlue.pause()
            }
        } else {
            if (mPlayerGlue.isPlaying) {
                mPlayerGlue.pause()
            } else {
                mPlayerGlue.play()
            }
        }
    }


    private fun initializePlayer() {
        // (B) Used to create an ExoPlayer instance
        mTrackSelector = DefaultTrackSelector(requireContext()) // (B) Used to create an ExoPlayer instance
        mPlayer = ExoPlayer.Builder(requireContext())
            .setTrackSelector(mTrackSelector).build()

        // Lets adaptive playback switch between video tracks of different MIME types.
        mTrackSelector.setParameters(mTrackSelector.buildUponParameters()
            .setAllowVideoMixedMimeTypeAdaptiveness(true))

        // (A) LeanbackPlayerAdapter Manages the single connection between player and ui; always keep in sync with each other
        mPlayerAdapter = LeanbackPlayerAdapter(requireActivity(),
            mPlayer, UPDATE_DELAY)
        mPlayerAdapter.apply {
            // Progress updates and seeking are turned off, so the controls only play, pause, skip
            // channels and open settings.
            setProgressUpdatingEnabled(false)
        }

        playlistActionListener = PlaylistActionListener()
        mPlayerGlue = VideoPlayerGlue(activity, mPlayerAdapter, playlistActionListener) // (C) --> VideoPlayerGlue
            .apply {
                setSeekProvider(null)
                setSeekEnabled(false)
                host = VideoSupportFragmentGlueHost(this@ChannelPlaybackVideoFragment)
                // Playback starts as soon as the prepared media is ready.
                playWhenPrepared()
            }

        backgroundType = PlaybackSupportFragment.BG_DARK

        // A player made again after a stop plays the channel's link at once; before the link has
        // come there is none, and its answer starts playback.
        channel.channelUrl?.let { play(channel) }
    }

    // Function to allow us to play a video from a video source
    internal fun play(videosSource: Channel) {
        mPlayerGlue.title = videosSource.channelName
        prepareMediaForPlaying(parseUri(videosSource.channelUrl))

        mPlayerGlue.play()
    }

    private fun parseUri(fileName: String?): Uri {
        return Uri.parse(fileName?.replace("\"", ""))
    }
    private fun prepareMediaForPlaying(mediaSourceUri: Uri, startAt: Long? = null) {
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
        val mediaItem = MediaItem.Builder()
            .setUri(mediaSourceUri)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()

        val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        // Replaces whatever was playing, so switching channels reuses the same player.
        mPlayer.setMediaSource(hlsMediaSource)
        mPlayer.prepare()
    }
    // Override the pause method to ensure media pauses when the leanback ui is active
    override fun onPause() {
        super.onPause()
        if (mPlayerGlue.isPlaying) mPlayerGlue.pause()
        // Up to API 23 (M) the player lives from onResume to onPause; above it, from onStart to
        // onStop, so it keeps running while paused but visible.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) releasePlayer()
    }

    // Override the onStart method to ensure the player is available upon entering the Fragment
    override fun onStart() {
        super.onStart()
        // Creates a new player, adapter and glue on every start; the player is released in onStop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) initializePlayer()
    }

    private fun releasePlayer() {
        // The player is released first and the glue is paused afterwards.
        mPlayer.release()

        mPlayerGlue.pause()
    }

    /**
     * A click listener for the next/previous buttons to play the next video in the playlist.
     *
     * @val onNext Returns true if an item was played.
     */
    inner class PlaylistActionListener : VideoPlayerGlue.OnActionClickedListener {
        override fun onPrevious(callBack: (Boolean) -> Unit) {
            viewModel.previousVideo {
                // The callback only runs once the view model supplies a channel, so the listener
                // reports true only after playback is switched.
                play(it)
                callBack(true)
            }
        }

        override fun onNext(callBack: (Boolean) -> Unit) {
            viewModel.nextVideo {
                play(it)
                callBack(true)
            }
        }

        override fun onMore() {
            for (group in mPlayer.currentTracks.groups) {
                // Group level information.
                val heights: MutableList<String> = ArrayList()
                val mediaTrackGroup: TrackGroup = group.mediaTrackGroup

                // Only tracks currently selected by the player are recorded; the others are
                // skipped.
                for (i in 0 until mediaTrackGroup.length) {
                    val isTrackSelected = group.isTrackSelected(i)

                    val trackFormat: Format = mediaTrackGroup.getFormat(i)

                    if (isTrackSelected) {
                        if (ExoPlayerChannelTrackSelector.inferPrimaryTrackType(trackFormat) == C.TRACK_TYPE_AUDIO) {
                            ExoPlayerChannelTrackSelector.selectedAudioTrackFormat = trackFormat
                        } else if (ExoPlayerChannelTrackSelector.inferPrimaryTrackType(trackFormat) == C.TRACK_TYPE_TEXT) {
                            ExoPlayerChannelTrackSelector.selectedSubtitleTrackFormat = trackFormat
                        } else if (ExoPlayerChannelTrackSelector.inferPrimaryTrackType(trackFormat) == C.TRACK_TYPE_VIDEO) {
                            // The size is checked before the add: the first two selected video
                            // tracks are stored as the quality, and a third or later one clears it
                            // to null. With heights 1080, 720 and 480 selected, the quality ends
                            // up null.
                            if (heights.size <= 1) {
                                ExoPlayerChannelTrackSelector.selectedQualityTrackFormat = trackFormat
                            } else {
                                ExoPlayerChannelTrackSelector.selectedQualityTrackFormat = null
                            }
                            heights.add(getString(R.string.exo_track_resolution_pixel, trackFormat.height))
                        }
                    }
                }
            }

            // The selector is handed over before the settings activity starts, so that screen can
            // change the track parameters.
            ExoPlayerChannelTrackSelector.trackSelector = mTrackSelector

            startActivity(Intent(requireActivity(), ChannelPlaybackSettingsActivity::class.java))
        }

        override fun hasNextVideo(): Boolean {
            return viewModel.hasNextVideo()
        }

        override fun hasPreviousVideo(): Boolean {
            return viewModel.hasPreviousVideo()
        }

    }
}
