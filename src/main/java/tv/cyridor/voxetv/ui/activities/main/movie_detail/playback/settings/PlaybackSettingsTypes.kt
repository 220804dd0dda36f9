/*
 * Names the three track kinds a track-selection screen can edit.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings

import java.io.Serializable

enum class PlaybackSettingsTypes: Serializable {
    quality,
    audio,
    subtitle
}
