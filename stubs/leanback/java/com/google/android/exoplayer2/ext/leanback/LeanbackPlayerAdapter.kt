// Stand-in for com.google.android.exoplayer:extension-leanback, which no repository here serves.
// Written from its callers (VideoPlayerGlue, PlaybackVideoFragment, ChannelPlaybackVideoFragment)
// and the androidx.leanback.media.PlayerAdapter API, with only the members they use.
package com.google.android.exoplayer2.ext.leanback

import android.content.Context
import android.os.Handler
import android.view.SurfaceHolder
import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.media.PlayerAdapter
import androidx.leanback.media.SurfaceHolderGlueHost
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.video.VideoSize

/**
 * Connects a [Player] to a leanback glue: the glue's commands go to the player, and the player's
 * state comes back through [getCallback]. The player is listened to only while a host is attached.
 */
class LeanbackPlayerAdapter(
    context: Context,
    private val player: Player,
    private val updatePeriodMs: Int
) : PlayerAdapter() {

    private val handler = Handler(context.mainLooper)
    private val playerListener = PlayerListener()
    private var surfaceHolderGlueHost: SurfaceHolderGlueHost? = null

    /**
     * Last values reported, so the prepared and buffering callbacks fire only on a change.
     */
    private var lastReportedPrepared = false
    private var lastReportedBuffering = false

    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            callback.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
            callback.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
            handler.postDelayed(this, updatePeriodMs.toLong())
        }
    }

    override fun onAttachedToHost(host: PlaybackGlueHost) {
        if (host is SurfaceHolderGlueHost) {
            surfaceHolderGlueHost = host
            host.setSurfaceHolderCallback(SurfaceHolderCallback())
        }
        player.addListener(playerListener)
        notifyStateChanged()
    }

    override fun onDetachedFromHost() {
        player.removeListener(playerListener)
        surfaceHolderGlueHost?.let {
            it.setSurfaceHolderCallback(null)
            player.clearVideoSurface()
        }
        surfaceHolderGlueHost = null
        handler.removeCallbacks(updateProgressRunnable)
        lastReportedPrepared = false
        lastReportedBuffering = false
    }

    override fun setProgressUpdatingEnabled(enabled: Boolean) {
        handler.removeCallbacks(updateProgressRunnable)
        if (enabled) {
            handler.post(updateProgressRunnable)
        }
    }

    override fun isPlaying(): Boolean {
        val state = player.playbackState
        return state != Player.STATE_IDLE && state != Player.STATE_ENDED && player.playWhenReady
    }

    override fun isPrepared(): Boolean {
        // Only the player state counts here. ExoPlayer's own adapter also waits for a video
        // surface when the host is a SurfaceHolderGlueHost, and it reports the prepared state
        // again once that surface arrives. This stub does neither, so it can report prepared
        // before any surface exists.
        return player.playbackState != Player.STATE_IDLE
    }

    override fun play() {
        // After the end, play starts the media again from its beginning.
        if (player.playbackState == Player.STATE_ENDED) {
            player.seekTo(0)
        }
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    override fun seekTo(positionInMs: Long) {
        player.seekTo(positionInMs)
    }

    /**
     * -1 while the duration is unknown (the glue treats a negative duration as "none").
     */
    override fun getDuration(): Long {
        val duration = player.duration
        return if (duration == C.TIME_UNSET) -1 else duration
    }

    override fun getCurrentPosition(): Long {
        return if (isPrepared()) player.currentPosition else -1
    }

    override fun getBufferedPosition(): Long {
        return player.bufferedPosition
    }

    private fun notifyStateChanged() {
        val prepared = isPrepared()
        if (prepared != lastReportedPrepared) {
            lastReportedPrepared = prepared
            callback.onPreparedStateChanged(this)
            callback.onDurationChanged(this)
        }
        val buffering = player.playbackState == Player.STATE_BUFFERING
        if (buffering != lastReportedBuffering) {
            lastReportedBuffering = buffering
            callback.onBufferingStateChanged(this, buffering)
        }
        callback.onPlayStateChanged(this)
    }

    private inner class PlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            notifyStateChanged()
            if (playbackState == Player.STATE_ENDED) {
                callback.onPlayCompleted(this@LeanbackPlayerAdapter)
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            notifyStateChanged()
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            callback.onDurationChanged(this@LeanbackPlayerAdapter)
            callback.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
            callback.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            callback.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
            callback.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Non-square pixels widen or narrow the frame the host lays out.
            val width = (videoSize.width * videoSize.pixelWidthHeightRatio).toInt()
            callback.onVideoSizeChanged(this@LeanbackPlayerAdapter, width, videoSize.height)
        }

        override fun onPlayerError(error: PlaybackException) {
            callback.onError(
                this@LeanbackPlayerAdapter,
                error.errorCode,
                error.message ?: error.errorCodeName
            )
        }
    }

    /**
     * The video host (VideoSupportFragmentGlueHost) hands over its SurfaceView's surface here.
     */
    private inner class SurfaceHolderCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            player.setVideoSurface(holder.surface)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            player.clearVideoSurface(holder.surface)
        }
    }
}
