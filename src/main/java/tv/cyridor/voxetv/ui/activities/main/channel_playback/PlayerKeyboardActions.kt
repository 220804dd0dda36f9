/*
 * Playback commands triggered by keys; playPause's play defaults to null.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback

interface PlayerKeyboardActions {
    fun fastForward()
    fun skipToNext()
    fun playPause(play: Boolean? = null)
    fun skipToPrevious()
    fun rewind()
}
