/*
 * Hosts PlaybackVideoFragment as the whole content view and keeps the screen on until the activity
 * is destroyed. Media keys and gamepad shoulder and trigger buttons become calls on that fragment.
 * Every touch and generic motion event, and each back press, reaches the fragment before the
 * default handling.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.PlaybackVideoFragment

@AndroidEntryPoint
class PlaybackActivity : Hilt_PlaybackActivity() {
    /**
     * Null until onCreate runs. It stays null after recreation if the content container holds no
     * fragment, and then all forwarding below does nothing.
     */
    private var playbackFragment: PlaybackVideoFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. After recreation the fragment manager restores the fragment,
        // and playbackFragment is that restored one.
        if(savedInstanceState == null) {
            playbackFragment = PlaybackVideoFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, playbackFragment!!)
                .commit()
        } else {
            playbackFragment = supportFragmentManager.findFragmentById(android.R.id.content) as PlaybackVideoFragment?
        }
        // Cleared again in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    /**
     * PLAY forces playing (true), PAUSE forces paused (false), and PLAY_PAUSE toggles. L1/R1 skip
     * to previous/next, and L2/R2 rewind/fast-forward. Each of these keys returns true even with
     * no fragment, so the system never acts on them. Other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                playbackFragment?.playPause()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                playbackFragment?.playPause(true)
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                playbackFragment?.playPause(false)
                return true
            }
            KeyEvent.KEYCODE_BUTTON_L1 -> {
                playbackFragment?.skipToPrevious()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                playbackFragment?.skipToNext()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_L2 -> {
                playbackFragment?.rewind()
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R2 -> {
                playbackFragment?.fastForward()
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        // The fragment is told first. super then runs the default back handling, which normally
        // finishes the activity.
        playbackFragment?.onBackPressed()
        super.onBackPressed()
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The fragment only observes the event, and its result is ignored; normal dispatch decides
        // the return value. A null event throws here.
        playbackFragment?.onDispatchTouchEvent(ev!!)
        return super.dispatchTouchEvent(ev)
    }
    override fun dispatchGenericMotionEvent(ev: MotionEvent?): Boolean {
        playbackFragment?.onDispatchGenericMotionEvent(ev!!)
        return super.dispatchGenericMotionEvent(ev)
    }
}
