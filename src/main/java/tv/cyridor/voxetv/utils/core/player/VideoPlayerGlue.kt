/*
 * Extends the leanback transport glue for an ExoPlayer-backed player with skip, ten-second seek
 * and more buttons, and hands playlist navigation to an OnActionClickedListener. The primary row
 * is built from the listener's hasPreviousVideo and hasNextVideo answers. After each onNext or
 * onPrevious callback, the skip buttons are added or removed to match the new position. Actions
 * listed in shouldDispatchAction are handled here. All others, including play/pause and the skip
 * buttons, go to the superclass, which routes the skip buttons to next and previous.
 */
package tv.cyridor.voxetv.utils.core.player

import android.content.Context
import android.util.Log
import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow.ClosedCaptioningAction
import androidx.leanback.widget.PlaybackControlsRow.FastForwardAction
import androidx.leanback.widget.PlaybackControlsRow.HighQualityAction
import androidx.leanback.widget.PlaybackControlsRow.MoreActions
import androidx.leanback.widget.PlaybackControlsRow.MultiAction
import androidx.leanback.widget.PlaybackControlsRow.RewindAction
import androidx.leanback.widget.PlaybackControlsRow.SkipNextAction
import androidx.leanback.widget.PlaybackControlsRow.SkipPreviousAction
import androidx.leanback.widget.PlaybackControlsRow.ThumbsDownAction
import androidx.leanback.widget.PlaybackControlsRow.ThumbsUpAction
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class VideoPlayerGlue(context: Context?, playerAdapter: LeanbackPlayerAdapter?, private val mActionListener: OnActionClickedListener) :
    PlaybackTransportControlGlue<LeanbackPlayerAdapter>(context, playerAdapter) {
    private var mThumbsUpAction: ThumbsUpAction? = null
    private var mThumbsDownAction: ThumbsDownAction? = null

    private val mSkipPreviousAction: SkipPreviousAction = SkipPreviousAction(context)
    private val mSkipNextAction: SkipNextAction = SkipNextAction(context)
    private val mFastForwardAction: FastForwardAction = FastForwardAction(context)
    private val mRewindAction: RewindAction = RewindAction(context)
    private val mQualityAction: HighQualityAction = HighQualityAction(context)
    private val mMoreAction: MoreActions = MoreActions(context)
    private val mClosedCaptioningAction: ClosedCaptioningAction = ClosedCaptioningAction(context)


    /**
     * After the superclass's play/pause, the order is: previous if there is one, rewind, fast
     * forward, next if there is one, then more. next and previous rely on this layout when they
     * reinsert a button.
     */
    override fun onCreatePrimaryActions(adapter: ArrayObjectAdapter) {
        super.onCreatePrimaryActions(adapter)
        if (mActionListener.hasPreviousVideo()) {
            adapter.add(mSkipPreviousAction)
        }
        adapter.add(mRewindAction)
        adapter.add(mFastForwardAction)
        if (mActionListener.hasNextVideo()) {
            adapter.add(mSkipNextAction)
        }
        adapter.add(mMoreAction)
    }

    override fun onActionClicked(action: Action) {
        if (shouldDispatchAction(action)) {
            dispatchAction(action)
        } else {
            // Super class handles the remaining actions.
            super.onActionClicked(action)
        }
    }

    /**
     * Uses identity comparison, so only these exact instances match.
     */
    private fun shouldDispatchAction(action: Action): Boolean {
        return action === mRewindAction
                || action === mFastForwardAction
                || action === mThumbsDownAction
                || action === mThumbsUpAction
                || action === mQualityAction
                || action === mMoreAction
                || action === mClosedCaptioningAction
    }

    private fun dispatchAction(action: Action) {
        when (action) {
            mRewindAction -> {
                rewind()
            }

            mFastForwardAction -> {
                fastForward()
            }

            mQualityAction -> {
                Log.d("EEE", "mQualityAction")
            }

            mMoreAction -> {
                mActionListener.onMore()
                Log.d("EEE", "mMoreAction")
            }

            is MultiAction -> {
                action.apply {
                    nextIndex()
                    notifyActionChanged(this, controlsRow.secondaryActionsAdapter as ArrayObjectAdapter)
                }
            }
        }
    }

    /**
     * Does nothing when the adapter is null or does not hold the action (index -1).
     */
    private fun notifyActionChanged(action: MultiAction, adapter: ArrayObjectAdapter?) {
        if (adapter != null) {
            val index = adapter.indexOf(action)
            if (index >= 0) {
                adapter.notifyArrayItemRangeChanged(index, 1)
            }
        }
    }

    /**
     * The listener performs the switch and calls back afterwards; the Boolean passed to the
     * callback is ignored. After moving forward there is now a previous video, so a missing
     * previous button goes back in at index 1, right after play/pause. The next button is removed
     * once the end is reached.
     */
    override fun next() {
        mActionListener.onNext {
            if (!mActionListener.hasNextVideo()) {
                primaryActionsAdapter?.remove(mSkipNextAction)
            }
            if (mActionListener.hasPreviousVideo()) {
                primaryActionsAdapter?.apply {
                    if (indexOf(mSkipPreviousAction) == -1) {
                        add(1, mSkipPreviousAction)
                    }
                }
            }
        }
    }

    /**
     * Mirror of next(); a missing next button is reinserted just before the more button, its place
     * in the layout whether or not the previous button is there.
     */
    override fun previous() {
        mActionListener.onPrevious {
            if (!mActionListener.hasPreviousVideo()) {
                primaryActionsAdapter?.remove(mSkipPreviousAction)
            }
            if (mActionListener.hasNextVideo()) {
                primaryActionsAdapter?.apply {
                    if (indexOf(mSkipNextAction) == -1) {
                        // The more button is added when the row is built and is never removed
                        // here, so indexOf gives a valid slot.
                        add(indexOf(mMoreAction), mSkipNextAction)
                    }
                }
            }
        }
    }

    /**
     * Moves on to the next video when playback ends; if there is none, only the superclass's
     * completion handling runs.
     */
    override fun onPlayCompleted() {
        super.onPlayCompleted()
        if (mActionListener.hasNextVideo()) {
            next()
        }
    }

    fun rewind() {
        // Clamped at 0, so rewinding from 4 s seeks to 0 rather than to -6 s.
        playerAdapter.seekTo(max(currentPosition - TEN_SECONDS, 0L))
    }

    fun fastForward() {
        // Skipped while the duration is negative. Otherwise the target is capped at the end, so 95
        // s into a 100 s video seeks to 100 s.
        if (duration > -1) {
            playerAdapter.seekTo(min(currentPosition + TEN_SECONDS, duration))
        }
    }

    /**
     * Null until the controls row exists; the skip-button updates in next and previous then do
     * nothing.
     */
    private val primaryActionsAdapter: ArrayObjectAdapter?
        get() {
            return if (controlsRow == null) null else controlsRow.primaryActionsAdapter as ArrayObjectAdapter
        }

    /**
     * Implemented by the host. onNext and onPrevious must call callBack once the switch is done,
     * or the skip buttons are not updated. hasPreviousVideo and hasNextVideo are read both when
     * the row is built and after each switch.
     */
    interface OnActionClickedListener {
        fun onNext(callBack: (Boolean) -> Unit)
        fun onPrevious(callBack: (Boolean) -> Unit)
        fun onMore()
        fun hasPreviousVideo(): Boolean
        fun hasNextVideo(): Boolean
    }

    companion object {
        /**
         * 10,000 ms, used as the step for both rewind and fast forward.
         */
        private val TEN_SECONDS: Long = TimeUnit.SECONDS.toMillis(10)
    }
}
