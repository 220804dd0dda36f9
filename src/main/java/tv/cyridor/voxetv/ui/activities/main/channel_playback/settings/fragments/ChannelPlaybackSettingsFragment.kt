/*
 * Builds the channel playback settings list and opens a track picker for the chosen row. Each
 * isEnable check reads the shared track selector state in ExoPlayerChannelTrackSelector. It
 * decides whether its row appears and fills the matching selected field. onCreateActions runs each
 * check before building that row, because the field becomes the row's description. A click hands
 * the category and the current label to ChannelTrackSelectionFragment, which is stacked on top of
 * this step.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.settings.fragments

import android.os.Bundle

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments.ExoPlayerChannelTrackSelector
import tv.cyridor.voxetv.ui.activities.main.channel_playback.settings.ChannelPlaybackSettingsActivity
import tv.cyridor.voxetv.ui.activities.main.channel_playback.settings.ChannelPlaybackSettingsTypes
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings.PlaybackSettingsActivity

class ChannelPlaybackSettingsFragment : GuidedStepSupportFragment() {

    /**
     * These are the labels shown as row descriptions and passed to the picker; they start empty
     * and are set only by the isEnable checks.
     */
    private var selectedQuality: String = ""
    private var selectedAudioTrack: String = ""
    private var selectedSubtitle: String = ""

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The header row is not focusable and is info only, so it shows as a title rather than a
        // choice.
        PlaybackSettingsActivity.addAction(requireContext(), actions, ChannelPlaybackSettingsActivity.settings.toLong(), resources.getString(R.string.settings), "", focusable = false, infoOnly = true)

        if (isEnableQuality()) {
            ChannelPlaybackSettingsActivity.addAction(
                requireContext(),
                actions,
                ChannelPlaybackSettingsActivity.quality.toLong(),
                resources.getString(R.string.quality),
                selectedQuality
            )
        }
        if (isEnableAudio()) {
            ChannelPlaybackSettingsActivity.addAction(
                requireContext(),
                actions,
                ChannelPlaybackSettingsActivity.audioTrack.toLong(),
                resources.getString(R.string.audio_track),
                selectedAudioTrack
            )
        }
        // Each optional row is added only when its check returns true, so the order is header,
        // quality, audio, subtitle, with rows for missing renderers left out.
        if (isEnableSubtitle())
            ChannelPlaybackSettingsActivity.addAction(
                requireContext(),
                actions,
                ChannelPlaybackSettingsActivity.subtitle.toLong(),
                resources.getString(R.string.subtitle),
                selectedSubtitle
            )
    }

    private fun isEnableSubtitle(): Boolean {
        // Returns false, and so adds no row, while no track selector has been set.
        val channelPlayerTrackSelector = ExoPlayerChannelTrackSelector.trackSelector ?: return false

        val mappedTrackInfo = channelPlayerTrackSelector.currentMappedTrackInfo
        var subtitleRendererIndex: Int? = null
        // A null mapped track info gives the range 0 until 0, so the loop does nothing and the
        // method returns false. If several renderers match, the last index wins: with video, audio
        // and text renderers at 0, 1 and 2, the index ends as 2.
        for (rendererIndex in 0 until (mappedTrackInfo?.rendererCount ?: 0 )) {
            if (ExoPlayerChannelTrackSelector.isSubtitleRenderer(mappedTrackInfo, rendererIndex)) subtitleRendererIndex = rendererIndex
        }

        if (subtitleRendererIndex == null)
            return false

        val subtitleOverrides = ExoPlayerChannelTrackSelector.getOverrides(subtitleRendererIndex)

        // A subtitle renderer with no override reads as none here.
        if (subtitleOverrides.isEmpty())
            selectedSubtitle = getString(R.string.none)
        else {
            for (trackGroupIndex in 0 until mappedTrackInfo!!.getTrackGroups(subtitleRendererIndex).length) {
                for (trackIndex in 0 until mappedTrackInfo.getTrackGroups(subtitleRendererIndex).get(trackGroupIndex).length) {
                    if (subtitleOverrides[0].containsTrack(trackIndex)) {
                        val trackFormat =
                            mappedTrackInfo.getTrackGroups(subtitleRendererIndex)[trackGroupIndex].getFormat(
                                trackIndex
                            )
                        selectedSubtitle = if (trackFormat.label != null) {
                            trackFormat.label!!
                        } else {
                            trackFormat.language ?: getString(R.string.none)
                        }
                        break
                    }
                }
            }
        }

        // The final label comes from the stored selected subtitle format: its label if present,
        // else its language, else the none string, which is also used when no format is stored.
        selectedSubtitle = if (ExoPlayerChannelTrackSelector.selectedSubtitleTrackFormat?.label != null)
            ExoPlayerChannelTrackSelector.selectedSubtitleTrackFormat?.label.toString()
        else
            (ExoPlayerChannelTrackSelector.selectedSubtitleTrackFormat?.language ?: getString(R.string.none))

        return true
    }

    /**
     * Uses the same renderer search as the subtitle check, but for video; the row reads auto
     * unless a quality format is stored.
     */
    private fun isEnableQuality(): Boolean {
        val channelPlayerTrackSelector = ExoPlayerChannelTrackSelector.trackSelector ?: return false

        val mappedTrackInfo = channelPlayerTrackSelector.currentMappedTrackInfo
        var videoRendererIndex: Int? = null
        for (rendererIndex in 0 until (mappedTrackInfo?.rendererCount ?: 0 )) {
            if (ExoPlayerChannelTrackSelector.isVideoRenderer(mappedTrackInfo, rendererIndex)) videoRendererIndex = rendererIndex
        }

        if (videoRendererIndex == null)
            return false

        val videoOverrides = ExoPlayerChannelTrackSelector.getOverrides(videoRendererIndex)

        // A video renderer with no override reads as auto here.
        if (videoOverrides.isEmpty())
            selectedQuality = getString(R.string.auto)
        else {
            for (trackGroupIndex in 0 until mappedTrackInfo!!.getTrackGroups(videoRendererIndex).length) {
                for (trackIndex in 0 until mappedTrackInfo.getTrackGroups(videoRendererIndex).get(trackGroupIndex).length) {
                    if (videoOverrides[0].containsTrack(trackIndex)) {
                        val trackFormat = mappedTrackInfo.getTrackGroups(videoRendererIndex)[trackGroupIndex].getFormat(trackIndex)
                        selectedQuality = getString(R.string.exo_track_resolution_pixel, trackFormat.height)
                        break
                    }
                }
            }
        }

        // With no stored quality format the label is auto; otherwise the format's height fills the
        // resolution string, so a format 1080 pixels high gives that string with 1080.
        selectedQuality = if (ExoPlayerChannelTrackSelector.selectedQualityTrackFormat == null) getString(R.string.auto)
        else
            getString(R.string.exo_track_resolution_pixel, ExoPlayerChannelTrackSelector.selectedQualityTrackFormat!!.height)
        return true
    }

    /**
     * Follows the subtitle check for audio, with the default track string standing in for none.
     */
    private fun isEnableAudio(): Boolean {
        val channelPlayerTrackSelector = ExoPlayerChannelTrackSelector.trackSelector ?: return false

        val mappedTrackInfo = channelPlayerTrackSelector.currentMappedTrackInfo
        var audioRendererIndex: Int? = null
        for (rendererIndex in 0 until (mappedTrackInfo?.rendererCount ?: 0 )) {
            if (ExoPlayerChannelTrackSelector.isAudioRenderer(mappedTrackInfo, rendererIndex)) audioRendererIndex = rendererIndex
        }

        if (audioRendererIndex == null)
            return false

        val audioOverrides = ExoPlayerChannelTrackSelector.getOverrides(audioRendererIndex)

        if (audioOverrides.isEmpty())
            selectedAudioTrack = getString(R.string.default_track)
        else {
            for (trackGroupIndex in 0 until mappedTrackInfo!!.getTrackGroups(audioRendererIndex).length) {
                for (trackIndex in 0 until mappedTrackInfo.getTrackGroups(audioRendererIndex).get(trackGroupIndex).length) {
                    if (audioOverrides[0].containsTrack(trackIndex)) {
                        val trackFormat =
                            mappedTrackInfo.getTrackGroups(audioRendererIndex)[trackGroupIndex].getFormat(
                                trackIndex
                            )
                        selectedAudioTrack = if (trackFormat.label != null) {
                            trackFormat.label!!
                        } else {
                            // A format with neither a label nor a language gives an empty label
                            // here.
                            trackFormat.language ?: ""
                        }
                        break
                    }
                }
            }
        }

        // As for subtitles, the stored audio format decides the final label, falling back to its
        // language and then to the default track string.
        selectedAudioTrack = if (ExoPlayerChannelTrackSelector.selectedAudioTrackFormat?.label != null)
            ExoPlayerChannelTrackSelector.selectedAudioTrackFormat?.label.toString()
        else
            (ExoPlayerChannelTrackSelector.selectedAudioTrackFormat?.language ?: getString(R.string.default_track))

        return true
    }

    /**
     * Matches the clicked row id against the shared constants and pushes a picker for that
     * category onto the parent fragment manager, along with the label currently shown. Any other
     * id closes the activity with its exit transition.
     */
    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action.id) {
            // The Int constants are widened to Long because GuidedAction ids are Long, which
            // matches how the ids were set when the rows were built.
            ChannelPlaybackSettingsActivity.quality.toLong() -> add(
                parentFragmentManager,
                ChannelTrackSelectionFragment.newInstance(
                    ChannelPlaybackSettingsTypes.quality,
                    selectedQuality
                )
            )
            ChannelPlaybackSettingsActivity.audioTrack.toLong() -> add(
                parentFragmentManager,
                ChannelTrackSelectionFragment.newInstance(
                    ChannelPlaybackSettingsTypes.audio,
                    selectedAudioTrack
                )
            )
            ChannelPlaybackSettingsActivity.subtitle.toLong() -> add(
                parentFragmentManager,
                ChannelTrackSelectionFragment.newInstance(
                    ChannelPlaybackSettingsTypes.subtitle,
                    selectedSubtitle
                )
            )
            else -> requireActivity().finishAfterTransition()
        }
    }
    /**
     * Supplies the leanback theme used to style this guided step.
     */
    override fun onProvideTheme(): Int {
        return R.style.Theme_Example_Leanback_GuidedStep_First
    }

}
