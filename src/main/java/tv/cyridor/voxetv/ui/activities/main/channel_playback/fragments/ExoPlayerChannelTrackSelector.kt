/*
 * Keeps one process-wide DefaultTrackSelector and the formats last chosen for subtitles, audio and
 * quality, plus helpers that classify renderers and formats. Because it is an object, this state
 * outlives any single player instance. trackSelector must be assigned, and the player must have
 * mapped its tracks, before getOverrides is called, because both values are dereferenced with !!.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.util.MimeTypes

// Internal utility object to help manage selected track information.
object ExoPlayerChannelTrackSelector {
    var trackSelector: DefaultTrackSelector? = null

    /**
     * Mutable shared fields; nothing in this object clears them.
     */
    var selectedSubtitleTrackFormat: Format? = null
    var selectedAudioTrackFormat: Format? = null
    var selectedQualityTrackFormat: Format? = null

    // Get a list of "SelectionOverride" instances corresponding to
    // the selected track for the specified "rendererIndex".
    //
    fun getOverrides(rendererIndex: Int): List<DefaultTrackSelector.SelectionOverride> {
        // Looks up the override stored in the selector's parameters for this renderer's current
        // track groups.
        val mappedTrackInfo = trackSelector!!.currentMappedTrackInfo
        val override =
            trackSelector!!.parameters.getSelectionOverride(
                rendererIndex, mappedTrackInfo!!.getTrackGroups(rendererIndex)
            )
        // There is at most one override per renderer, so the list has zero or one element.
        return if (override != null) listOf(override) else emptyList()
    }

    /**
     * Returns false when the renderer has no track groups. If mappedTrackInfo is null, the length
     * check sees null rather than 0, and the null renderer type then compares unequal, so the
     * result is still false. The audio and text checks below follow the same steps.
     */
    fun isVideoRenderer(mappedTrackInfo: MappedTrackInfo?, rendererIndex: Int): Boolean {
        val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
        if (trackGroups?.length == 0) {
            return false
        }
        val trackType = mappedTrackInfo?.getRendererType(rendererIndex)
        return trackType == C.TRACK_TYPE_VIDEO
    }

    fun isAudioRenderer(mappedTrackInfo: MappedTrackInfo?, rendererIndex: Int): Boolean {
        val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
        if (trackGroups?.length == 0) {
            return false
        }
        val trackType = mappedTrackInfo?.getRendererType(rendererIndex)
        return trackType == C.TRACK_TYPE_AUDIO
    }

    fun isSubtitleRenderer(mappedTrackInfo: MappedTrackInfo?, rendererIndex: Int): Boolean {
        val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
        if (trackGroups?.length == 0) {
            return false
        }
        val trackType = mappedTrackInfo?.getRendererType(rendererIndex)
        return trackType == C.TRACK_TYPE_TEXT
    }

    /** Infers the primary [TrackType] of a given [Format].  */
    fun inferPrimaryTrackType(format: Format): Int {
        // The sample MIME type is tried first, then the codecs string, then the size or audio
        // fields. For example, a format with an unrecognised MIME type and codecs but width 1280
        // is classed as video.
        val trackType = MimeTypes.getTrackType(format.sampleMimeType)
        if (trackType != C.TRACK_TYPE_UNKNOWN) {
            return trackType
        }
        // Attempt to infer the track type from MimeTypes.getMediaMimeType, which deals with container
        // mime type too.
        if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_VIDEO
        }
        if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_AUDIO
        }

        // Attempt to infer the track type from size and rate.
        if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
            return C.TRACK_TYPE_VIDEO
        } else if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
            return C.TRACK_TYPE_AUDIO
        }
        return C.TRACK_TYPE_UNKNOWN
    }



}
