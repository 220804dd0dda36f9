/*
 * Names the three track categories a channel track picker can edit.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.settings

import java.io.Serializable

enum class ChannelPlaybackSettingsTypes : Serializable {
    quality,
    audio,
    subtitle
}
