/*
 * Shows a channel playback fragment full-screen in the activity's content view and passes input to
 * it. On first creation it installs a new fragment. On recreation it looks up the restored
 * fragment, so the one reference the input handlers use always points at the shown instance.
 * Shoulder buttons and media keys become playback commands. Every key, touch and generic motion
 * event is also offered to the fragment before normal dispatch goes on.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import dagger.hilt.android.AndroidEntryPoint
import tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments.ChannelPlaybackVideoFragment

@AndroidEntryPoint()
class ChannelPlaybackActivity : Hilt_ChannelPlaybackActivity() {
    /**
     * Set in onCreate and read by every input handler; it is null only if no fragment is found in
     * the content view.
     */
    private var mPlaybackFragment: ChannelPlaybackVideoFragment? = null
    companion object {
        const val CHANNEL = "channel"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; on recreation the fragment manager restores its fragment, so
        // replacing again would add a second one, and the restored one is kept instead.
        if (savedInstanceState == null) {
            mPlaybackFragment = ChannelPlaybackVideoFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(android.R.id.content, mPlaybackFragment!!).commit()
        } else {
            // The nullable cast gives null rather than failing when no fragment is attached to the
            // content view.
            mPlaybackFragment = supportFragmentManager.findFragmentById(android.R.id.content) as ChannelPlaybackVideoFragment?
        }
    }

    public override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // R2 and L2 seek forward and back, while R1 and L1 skip. Each matched key returns true, so
        // the event is consumed even when no fragment is held. Unmatched keys go to the
        // superclass.
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_R2 -> {
                mPlaybackFragment?.fastForward()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                mPlaybackFragment?.skipToNext()
                return true
            }
            // Called with no argument, unlike the explicit true and false passed for PLAY and
            // PAUSE below.
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                mPlaybackFragment?.playPause()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                mPlaybackFragment?.playPause(true)
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                mPlaybackFragment?.playPause(false)
                return true
            }
            KeyEvent.KEYCODE_BUTTON_L1 -> {
                mPlaybackFragment?.skipToPrevious()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_L2 -> {
                mPlaybackFragment?.rewind()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // This runs before the superclass routes the event to onKeyDown, so the fragment sees
        // every key event, including the ones consumed above. The fragment's result is ignored.
        mPlaybackFragment?.onDispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    public override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        mPlaybackFragment?.onDispatchTouchEvent(event!!)
        return super.dispatchTouchEvent(event)
    }

    public override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        mPlaybackFragment?.onDispatchGenericMotionEvent(event!!)
        return super.dispatchGenericMotionEvent(event)
    }
}
