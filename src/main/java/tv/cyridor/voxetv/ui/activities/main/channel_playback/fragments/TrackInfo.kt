/*
 * Holds a track's format together with its group index and track index.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments

import com.google.android.exoplayer2.Format

class TrackInfo(
    val groupIndex: Int,
    val trackIndex: Int,
    val format: Format
)
