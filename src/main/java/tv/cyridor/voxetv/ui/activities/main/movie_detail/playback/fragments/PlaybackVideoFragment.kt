/*
 * Plays a movie, a serial episode or a trailer as an HLS stream in a Leanback video fragment,
 * driving ExoPlayer through a LeanbackPlayerAdapter and VideoPlayerGlue. The hosting activity's
 * intent supplies the movie, the trailer flag and, for serials, the season and episode numbers and
 * seasons. onCreate hands these to PlaybackVideoViewModel, and its episode UI state later triggers
 * play when a successful result arrives. The player is built in onStart (onResume on API 23 and
 * lower) and released in onStop (and onPause on those versions); each release posts the position
 * in seconds as a sticky MovieTrackRequest on EventBus. Glue next/previous actions fetch adjacent
 * episodes from the view model, and the more action stores the selected tracks in
 * ExoPlayerTrackSelector before opening the settings screen.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.viewModels
import androidx.leanback.app.PlaybackSupportFragment
import androidx.leanback.app.VideoSupportFragment
import androidx.leanback.app.VideoSupportFragmentGlueHost
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO
import com.google.android.exoplayer2.C.TRACK_TYPE_TEXT
import com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import org.greenrobot.eventbus.EventBus

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.movie.Episode
import tv.cyridor.voxetv.data.models.movie.MovieDetailResponse
import tv.cyridor.voxetv.data.models.movie.Season
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackRequest
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings.PlaybackSettingsActivity
import tv.cyridor.voxetv.utils.core.player.VideoPlayerGlue

@AndroidEntryPoint
class PlaybackVideoFragment : Hilt_PlaybackVideoFragment() {

    /**
     * These four player objects exist only after initializePlayer has run, so any method touching
     * them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mPlayer: ExoPlayer
    private lateinit var mTrackSelector: DefaultTrackSelector
    private lateinit var mPlayerGlue: VideoPlayerGlue
    private lateinit var mPlayerAdapter: LeanbackPlayerAdapter
    private lateinit var playlistActionListener: PlaylistActionListener

    /**
     * Holds at most one pending hide task, because startControlTimer cancels the old timer before
     * scheduling a new one.
     */
    private var mControlHideTimer: Timer? = null
    /**
     * Bound to the looper of the thread that constructs the fragment, so the hide task posted from
     * the Timer's background thread touches the overlay on that thread.
     */
    private val mHandler = Handler()

    private val viewModel by viewModels<PlaybackVideoViewModel>()

    /**
     * Read from the intent, while play branches on viewModel.isTrailer, which initData feeds from
     * this same value.
     */
    private var isTrailer: Boolean = false

    /**
     * Connects the glue's playlist and more buttons to the view model and to the track settings
     * screen.
     */
    inner class PlaylistActionListener : VideoPlayerGlue.OnActionClickedListener {
        private var startTrackSelection = false

        override fun onPrevious(callBack: (Boolean) -> Unit) {
            // The callback reports true only once the view model invokes the lambda with an
            // episode, after that episode has been handed to play.
            viewModel.previousVideo {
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

        /**
         * Walks every track group of the current media and records the selected audio, text and
         * video formats in ExoPlayerTrackSelector for the settings screen to read.
         */
        override fun onMore() {
            val currentTracks = mPlayer.currentTracks
            for (group in currentTracks.groups) {
                val heights: MutableList<String> = ArrayList()
                val trackGroup = group.mediaTrackGroup
                for (i in 0 until trackGroup.length) {
                    val isTrackSelected = group.isTrackSelected(i)
                    val trackFormat = trackGroup.getFormat(i)
                    if (isTrackSelected) {
                        // For audio and text, a later selected track in the same group overwrites
                        // an earlier one, so the last selected format wins.
                        if (ExoPlayerTrackSelector.inferPrimaryTrackType(trackFormat) == TRACK_TYPE_AUDIO) {
                            ExoPlayerTrackSelector.selectedAudioTrackFormat = trackFormat

                        } else if (ExoPlayerTrackSelector.inferPrimaryTrackType(trackFormat) == TRACK_TYPE_TEXT) {
                            ExoPlayerTrackSelector.selectedSubtitleTrackFormat = trackFormat
                        } else if (ExoPlayerTrackSelector.inferPrimaryTrackType(trackFormat) == TRACK_TYPE_VIDEO) {
                            // The heights list is per group and is checked before adding, so the
                            // first two selected video tracks are each stored in turn, and a third
                            // one clears the quality to null. For example, selected 720 and 1080
                            // tracks store 720 and then 1080.
                            if (heights.size > 1) {
                                ExoPlayerTrackSelector.selectedQualityTrackFormat = null
                            } else {
                                ExoPlayerTrackSelector.selectedQualityTrackFormat = trackFormat
                            }
                            heights.add(
                                getString(
                                    R.string.exo_track_resolution_pixel, trackFormat.height
                                )
                            )
                        }

                    }
                }
            }
            // The live selector is shared through ExoPlayerTrackSelector's static state, because
            // the settings intent carries no extras.
            ExoPlayerTrackSelector.trackSelector = mTrackSelector

            startActivity(Intent(requireActivity(),
                PlaybackSettingsActivity::class.java))
            startTrackSelection = true
        }


        /**
         * Both checks delegate to the view model, so the glue's button state follows its episode
         * list.
         */
        override fun hasNextVideo(): Boolean {
            return viewModel.hasNextVideo()
        }

        override fun hasPreviousVideo(): Boolean {
            return viewModel.hasPreviousVideo()
        }

    }

    companion object {
        // Indicates the delay in ms before the control fading out
        private const val CONTROL_HIDE_DELAY = 4000

        /**
         * Progress refresh interval in ms for LeanbackPlayerAdapter; 16 ms gives about 60 updates
         * a second.
         */
        private var UPDATE_DELAY = 16

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must come first so the view model holds the movie and numbers before getEpisode
        // runs.
        initData()
        viewModel.getEpisode()
    }

    private fun initData() {
        // The movie and the trailer flag must be in the intent: casting a missing extra to these
        // non-null types throws. The season and episode numbers may be absent and arrive as null.
        val movie =
            activity?.intent?.getSerializableExtra(DetailsActivity.MOVIE) as MovieDetailResponse
        isTrailer = activity?.intent?.getSerializableExtra(DetailsActivity.IS_TRAILER) as Boolean
        val seasonNumber = activity?.intent?.getSerializableExtra(DetailsActivity.SEASON_NUMBER) as Int?
        val episodeNumber = activity?.intent?.getSerializableExtra(DetailsActivity.EPISODE_NUMBER) as Int?

        viewModel.submitData(
            movie,
            seasonNumber,
            episodeNumber,
            isTrailer
        )
        // Submit the seasons if a serial is played
        if (!isTrailer && movie.isSerial == true) {
            // If the seasons extra is missing, nothing is submitted and the view model keeps
            // whatever seasons it already has.
            val seasons =
                activity?.intent?.getSerializableExtra(DetailsActivity.SEASONS) as HashMap<Int, Season>?
            if (seasons != null) {
                viewModel.submitSeasons(seasons)
            }
        }
    }

    override fun showControlsOverlay(runAnimation: Boolean) {
        super.showControlsOverlay(runAnimation)
        // Every showing restarts the countdown, so the controls hide CONTROL_HIDE_DELAY ms after
        // the latest show.
        startControlTimer()
    }

    private fun startControlTimer() {
        if (mControlHideTimer != null) {
            mControlHideTimer!!.cancel()
        }
        mControlHideTimer = Timer()
        // Example: show at t=0 and again at t=3000 ms, and the first timer is cancelled, so the
        // hide runs at t=7000 ms.
        mControlHideTimer!!.schedule(UpdateControlTask(), CONTROL_HIDE_DELAY.toLong())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Black background behind the video surface.
        this.view?.setBackgroundColor(Color.BLACK)
        collects()
    }

    private fun collects() {
        // launchWhenStarted suspends collection while the view is below STARTED and resumes it on
        // the next start.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.episodeUiState.collect {
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        if (it.data != null) {
                            // it.data only gates the call; the view model's videoDetail is what
                            // gets played.
                            play(viewModel.videoDetail)
                        }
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

    /**
     * Represents a TimerTask to be scheduled to hide the controls
     */
    private inner class UpdateControlTask : TimerTask() {
        /**
         * Runs on the Timer's own thread, so the hide is posted to mHandler rather than done here.
         */
        override fun run() {
            mHandler.post { hideControlsOverlay(false) }
        }
    }

    /**
     * Shows the media controls again when the user touches the view
     */
    fun onDispatchTouchEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            tickle()
        }
    }

    /**
     * Same ACTION_DOWN check as for touch events, applied to generic motion events.
     */
    fun onDispatchGenericMotionEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            tickle()
        }
    }


    /**
     * These remote-key entry points delegate to the glue, so each requires initializePlayer to
     * have run.
     */
    fun skipToNext() {
        mPlayerGlue.next()
    }

    fun skipToPrevious() {
        mPlayerGlue.previous()
    }

    fun rewind() {
        mPlayerGlue.rewind()
    }

    fun fastForward() {
        mPlayerGlue.fastForward()
    }


    /**
     * A non-null argument forces that state, and null toggles it: for example, playPause() while
     * playing pauses, and playPause(true) while playing keeps playing.
     */
    fun playPause(play: Boolean? = null) {
        when {
            play != null -> {
                if (play) {
                    mPlayerGlue.play()
                } else {
                    mPlayerGlue.pause()
                }
            }
            else -> {
                if (mPlayerGlue.isPlaying) {
                    mPlayerGlue.pause()
                } else {
                    mPlayerGlue.play()
                }
            }
        }
    }


    @SuppressLint("RestrictedApi")
    private fun initializePlayer() {

        // Built first so the same selector instance goes into the player and later into
        // ExoPlayerTrackSelector.
        mTrackSelector = DefaultTrackSelector(requireContext())

        // Buffers at least 90 s and at most 200 s ahead; playback starts with 3 s buffered and
        // resumes after a rebuffer with 5 s. Up to 30 s behind the position is kept for
        // back-seeks, not measured from the keyframe.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(90000, 200000, 3000, 5000)
            .setBackBuffer(30000, false)
            .build()

        mPlayer = ExoPlayer.Builder(requireContext())
            .setTrackSelector(mTrackSelector)
            .setLoadControl(loadControl)
            .build()

        // Allows adaptive switching between video tracks of different MIME types.
        mTrackSelector.setParameters(mTrackSelector.buildUponParameters()
            .setAllowVideoMixedMimeTypeAdaptiveness(true))

        mPlayerAdapter = LeanbackPlayerAdapter(requireActivity(), mPlayer, UPDATE_DELAY)
        playlistActionListener = PlaylistActionListener()
        mPlayerGlue = VideoPlayerGlue(activity, mPlayerAdapter, playlistActionListener)
        mPlayerGlue.host = VideoSupportFragmentGlueHost(this@PlaybackVideoFragment)
        // Starts playback once the glue reports the media as prepared.
        mPlayerGlue.playWhenPrepared()


        mPlayer.addListener(object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) {
                // Resume playback after the tracks have changed
                mPlayer.play()
                super.onTracksChanged(tracks)
            }
        })
        mPlayerGlue.isSeekEnabled = true
        backgroundType = PlaybackSupportFragment.BG_DARK

        // Starts whatever the view model holds now; the episode collector also calls play when a
        // successful result arrives.
        play(viewModel.videoDetail)
    }


    /**
     * Picks the source in order: the first trailer in trailer mode, then the view model's current
     * episode for serials, otherwise the movie's own file with its stored duration as the start
     * point.
     */
    private fun play(videosSource: MovieDetailResponse) {
        mPlayerGlue.title = videosSource.title
        mPlayerGlue.subtitle = videosSource.description
        if (viewModel.isTrailer) {
            if (videosSource.trailers.isNullOrEmpty()) {
                return
            }

            val filename = videosSource.trailers?.first()?.fileName

            prepareMediaForPlaying(uri = parseUri(filename))
        } else {
            if (viewModel.videoDetail.isSerial == true) {
                // With no current episode this returns early, leaving only the title and
                // description set.
                viewModel.currentEpisode?:return

                // An empty or missing file name stops here.
                if (viewModel.currentEpisode?.file?.fileName.isNullOrEmpty()) {
                    return
                }

                mPlayerGlue.subtitle = viewModel.currentEpisode!!.title
                // The episode's duration is passed as the seek target in seconds.
                prepareMediaForPlaying(parseUri(viewModel.currentEpisode?.file?.fileName), viewModel.currentEpisode?.duration)

            } else {
                prepareMediaForPlaying(uri = parseUri(videosSource.file?.fileName), seekTo = videosSource.duration)
            }

        }
        // Reached only when media was prepared; every early return skips it.
        mPlayerGlue.play()
    }

    /**
     * Used by the next/previous actions; an episode without a file name changes only the subtitle.
     */
    private fun play(episode: Episode) {
        mPlayerGlue.subtitle = episode.title
        if (episode.file?.fileName.isNullOrEmpty()) {
            return
        }

        mPlayerGlue.subtitle = episode.title
        prepareMediaForPlaying(parseUri(episode.file?.fileName), episode.duration)
        mPlayerGlue.play()
    }

    /**
     * Removes every double quote before parsing, so a value stored as "a.m3u8" inside quotes
     * becomes a.m3u8.
     */
    private fun parseUri(str: String?) = Uri.parse(str?.replace("\"", ""))

    /**
     * Every source is treated as HLS with an M3U8 MIME type, whatever its extension. A fresh HTTP
     * data source factory is used for each call.
     */
    private fun prepareMediaForPlaying(uri: Uri, seekTo: Long? = null) {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaItem = MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build()

        val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

        mPlayer.setMediaSource(mediaSource)
        mPlayer.prepare()
        if (seekTo != null) {
            // Seconds are converted to milliseconds; 125 becomes 125000 ms.
            mPlayer.seekTo(seekTo * 1000)
        }
    }

    override fun onPause() {
        super.onPause()
        if (mPlayerGlue.isPlaying) {
            mPlayerGlue.pause()
        }
        // On API 23 and lower the player is built in onResume, so it is released here to match.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player lives from onStart to onStop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer()
        }
    }

    override fun onStop() {
        // Released before super.onStop so the position is saved while the fragment is still
        // stopping.
        releasePlayer()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancelling stops a pending hide from being posted after destruction.
        mControlHideTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Log.d("RRR", "sdavsdvdsa")
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            initializePlayer()
        }
    }

    private fun releasePlayer() {
        // The position must be read before release; for example, 125400 ms becomes 125 s by
        // integer division.
        var duration = mPlayer.currentPosition
        duration = duration / 1000

        val movieTrackRequest = MovieTrackRequest(
            duration = duration,
            episodeNumber = if (viewModel.videoDetail.isSerial == true) viewModel.episodeNumber + 1 else 0,
            movieSlug =  viewModel.videoDetail.slug,
            seasonNumber = if (viewModel.videoDetail.isSerial == true) viewModel.seasonNumber else 0,
        )
        Log.d("PlayerEventBusTAG", "releasePlayer: $movieTrackRequest")
        // Posted as sticky so a subscriber that registers after this fragment closes still
        // receives the last position.
        EventBus.getDefault().postSticky(movieTrackRequest)
        mPlayer.release()
        mPlayerGlue.pause()
    }

    /**
     * Returns the position in whole seconds to the caller under the extra "duration", as a Long,
     * and requires the player to exist.
     */
    fun onBackPressed() {
        var duration = mPlayer.currentPosition
        duration = duration / 1000

        val intent = Intent()
        intent.putExtra("duration", duration)  // pass data
        requireActivity().setResult(Activity.RESULT_OK, intent)
    }

}
