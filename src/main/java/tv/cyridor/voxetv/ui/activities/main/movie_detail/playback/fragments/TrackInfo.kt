/*
 * Pairs a Format with its track group index and its index within that group.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments

import com.google.android.exoplayer2.Format

class TrackInfo(val groupIndex: Int, val trackIndex: Int, val format: Format) {

}
