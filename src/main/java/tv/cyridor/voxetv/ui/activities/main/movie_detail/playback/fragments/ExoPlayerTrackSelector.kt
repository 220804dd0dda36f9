/*
 * Process-wide holder for the player's DefaultTrackSelector and the subtitle, audio and quality
 * formats last chosen, shared by any code that sets or reads these fields. Helpers look up the
 * override on a renderer's track groups, test a renderer's type, and infer a format's track type
 * from its metadata.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.MimeTypes

object ExoPlayerTrackSelector {
    var trackSelector: DefaultTrackSelector? = null
    var selectedSubtitleTrackFormat: Format? = null
    var selectedAudioTrackFormat: Format? = null
    var selectedQualityTrackFormat: Format? = null

    fun getOverrides(rendererIndex: Int): List<DefaultTrackSelector.SelectionOverride> {
        // Both !! throw until a selector is assigned and has mapped tracks for the current media.
        val mappedTrackInfo = trackSelector!!.currentMappedTrackInfo!!
        val rendererTrackGroup = mappedTrackInfo.getTrackGroups(rendererIndex)
        val parameters = trackSelector!!.parameters
        val override = parameters.getSelectionOverride(rendererIndex, rendererTrackGroup)
        // A renderer has at most one override here, so the list holds zero or one entry.
        return if (override != null) listOf(override) else emptyList()
    }

    fun isVideoRenderer(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        rendererIndex: Int
    ): Boolean {
        val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
        // A renderer with no track groups is never video. With a null mappedTrackInfo, both checks
        // compare null, so the result is false.
        if (trackGroups?.length == 0) {
            return false
        }
        return mappedTrackInfo?.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO

    }

    fun isAudioRenderer(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        rendererIndex: Int
    ): Boolean {
        val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
        if (trackGroups?.length == 0) {
            return false
        }
        return mappedTrackInfo?.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO

    }

    fun isSubtitleRenderer(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
        rendererIndex: Int
    ): Boolean {
        val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
        if (trackGroups?.length == 0) {
            return false
        }
        return mappedTrackInfo?.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT

    }

    /**
     * Tries, in order: the sample MIME type, a video codec, an audio codec, any width or height,
     * then channel count or sample rate. For example, no MIME type, no codecs and width 1920 gives
     * TRACK_TYPE_VIDEO. If none of these is set, it returns TRACK_TYPE_UNKNOWN.
     */
    fun inferPrimaryTrackType(format: Format): @C.TrackType Int {
        val trackType = MimeTypes.getTrackType(format.sampleMimeType)
        if (trackType != C.TRACK_TYPE_UNKNOWN) {
            return trackType
        }
        if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_VIDEO
        }
        if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_AUDIO
        }
        if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
            return C.TRACK_TYPE_VIDEO
        }
        return if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
            C.TRACK_TYPE_AUDIO
        } else {
            C.TRACK_TYPE_UNKNOWN
        }
    }

}
