/*
 * Builds the playback settings menu: a header that cannot be selected, followed by a row for each
 * of quality, audio and subtitle that the current player tracks support. Each isEnable check reads
 * the shared ExoPlayerTrackSelector state and finds the matching renderer. It stores a label for
 * the current choice in a field and reports whether the row should appear. onCreateActions runs
 * each check just before building its row, because the row's description comes from the field that
 * check fills. Clicking a row pushes a TrackSelectionFragment for that kind, seeded with the
 * stored label.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings.fragments

import android.os.Bundle

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.ExoPlayerTrackSelector
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings.PlaybackSettingsActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings.PlaybackSettingsTypes

class PlaybackSettingsFragment : GuidedStepSupportFragment() {

    /**
     * These labels are shown as row descriptions and handed to the picker. Only the isEnable
     * checks fill them, so a label stays empty for a kind with no renderer.
     */
    private var selectedQuality = ""
    private var selectedAudioTrack = ""
    private var selectedSubtitle = ""

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The header row has id 0 and is info only and not focusable, so it titles the list but
        // cannot be picked.
        PlaybackSettingsActivity.addAction(
            requireContext(),
            actions,
            PlaybackSettingsActivity.settings.toLong(),
            resources.getString(R.string.settings),
            "",
            focusable = false,
            infoOnly = true
        )

        // Each check both decides whether the row exists and sets the label passed in the same
        // call, so the label is read right after it is computed.
        if (isEnableQuality()) {
            PlaybackSettingsActivity.addAction(
                requireContext(),
                actions,
                PlaybackSettingsActivity.quality.toLong(),
                resources.getString(R.string.quality),
                selectedQuality
            )
        }
        if (isEnableAudio()) {
            PlaybackSettingsActivity.addAction(
                requireContext(),
                actions,
                PlaybackSettingsActivity.audioTrack.toLong(),
                resources.getString(R.string.audio_track),
                selectedAudioTrack
            )
        }
        if (isEnableSubtitle()) {
            PlaybackSettingsActivity.addAction(
                requireContext(),
                actions,
                PlaybackSettingsActivity.subtitle.toLong(),
                resources.getString(R.string.subtitle),
                selectedSubtitle
            )
        }
    }

    private fun isEnableSubtitle(): Boolean {
        // The check returns false when there is no player selector or no mapped track info,
        // because rendererCount then falls back to 0 and no renderer is found.
        if (ExoPlayerTrackSelector.trackSelector != null) {
            val mappedTrackInfo = ExoPlayerTrackSelector.trackSelector!!.currentMappedTrackInfo

            val rendererCount = mappedTrackInfo?.rendererCount ?: 0
            var rendererIndex: Int? = null
            // Every renderer is scanned and the last subtitle renderer is kept; with video at 0,
            // audio at 1 and text at 2, rendererIndex ends as 2.
            for (i in 0 until rendererCount) {
                if (ExoPlayerTrackSelector.isSubtitleRenderer(mappedTrackInfo, i)) {
                    rendererIndex = i
                }
            }

            if (rendererIndex != null) {
                val overrides = ExoPlayerTrackSelector.getOverrides(rendererIndex)
                if (overrides.isEmpty()) {
                    selectedSubtitle = getString(R.string.none)
                } else {
                    val trackGroups = mappedTrackInfo!!.getTrackGroups(rendererIndex)
                    for (i in 0 until trackGroups.length) {
                        val trackGroup = trackGroups[i]
                        for (j in 0 until trackGroup.length) {
                            val format = trackGroup.getFormat(j)

                            if (overrides[0].containsTrack(j)) {
                                selectedSubtitle = format.label ?: format.language ?: getString(R.string.none)
                                break
                            }
                        }
                    }
                }
                // The shown label comes from the subtitle format stored on ExoPlayerTrackSelector:
                // its label, else its language, else the none string when no format is stored.
                selectedSubtitle = ExoPlayerTrackSelector.selectedSubtitleTrackFormat?.label
                    ?: ExoPlayerTrackSelector.selectedSubtitleTrackFormat?.language
                            ?: getString(R.string.none)
                // The check returns true as soon as a subtitle renderer exists, even if no track
                // is chosen, so the row then appears with the none label.
                return true
            }
        }
        return false
    }

    /**
     * This is the same scan as the subtitle check, but it looks for the last video renderer. The
     * label is the stored format's height placed in the pixel resolution string, or the auto
     * string when no format is stored.
     */
    private fun isEnableQuality(): Boolean {
        if (ExoPlayerTrackSelector.trackSelector != null) {
            val mappedTrackInfo = ExoPlayerTrackSelector.trackSelector!!.currentMappedTrackInfo

            val rendererCount = mappedTrackInfo?.rendererCount ?: 0
            var rendererIndex: Int? = null
            for (i in 0 until rendererCount) {
                if (ExoPlayerTrackSelector.isVideoRenderer(mappedTrackInfo, i)) {
                    rendererIndex = i
                }
            }

            if (rendererIndex != null) {
                val overrides = ExoPlayerTrackSelector.getOverrides(rendererIndex)
                if (overrides.isEmpty()) {
                    selectedQuality = getString(R.string.auto)
                } else {
                    val trackGroups = mappedTrackInfo!!.getTrackGroups(rendererIndex)
                    for (i in 0 until trackGroups.length) {
                        val trackGroup = trackGroups[i]
                        for (j in 0 until trackGroup.length) {
                            if (overrides[0].containsTrack(j)) {
                                val format = trackGroup.getFormat(j)
                                selectedQuality = getString(R.string.exo_track_resolution_pixel, format.height)
                                break
                            }
                        }
                    }
                }
                // For example, a stored format 1080 pixels high passes 1080 as the argument of
                // exo_track_resolution_pixel.
                selectedQuality = if (ExoPlayerTrackSelector.selectedQualityTrackFormat == null) getString(R.string.auto)
                else getString(R.string.exo_track_resolution_pixel, ExoPlayerTrackSelector.selectedQualityTrackFormat!!.height)
                return true
            }
        }
        return false
    }

    /**
     * This is the same scan for the last audio renderer. The label is the stored audio format's
     * label, then its language, then the default track string.
     */
    private fun isEnableAudio(): Boolean {
        if (ExoPlayerTrackSelector.trackSelector != null) {
            val mappedTrackInfo = ExoPlayerTrackSelector.trackSelector!!.currentMappedTrackInfo

            val rendererCount = mappedTrackInfo?.rendererCount ?: 0
            var rendererIndex: Int? = null
            for (i in 0 until rendererCount) {
                if (ExoPlayerTrackSelector.isAudioRenderer(mappedTrackInfo, i)) {
                    rendererIndex = i
                }
            }

            if (rendererIndex != null) {
                val overrides = ExoPlayerTrackSelector.getOverrides(rendererIndex)
                if (overrides.isEmpty()) {
                    selectedAudioTrack = getString(R.string.default_track)
                } else {
                    val trackGroups = mappedTrackInfo!!.getTrackGroups(rendererIndex)
                    for (i in 0 until trackGroups.length) {
                        val trackGroup = trackGroups[i]
                        for (j in 0 until trackGroup.length) {
                            if (overrides[0].containsTrack(j)) {
                                val format = trackGroup.getFormat(j)
                                selectedAudioTrack = format.label ?: format.language ?: ""
                                break
                            }
                        }
                    }
                }
                selectedAudioTrack = ExoPlayerTrackSelector.selectedAudioTrackFormat?.label
                    ?: ExoPlayerTrackSelector.selectedAudioTrackFormat?.language
                            ?: getString(R.string.default_track)
                return true
            }
        }
        return false
    }

    /**
     * Row ids match the companion constants. Each track row adds its picker on the parent fragment
     * manager with the kind and the current label, so the picker can mark that option.
     */
    override fun onGuidedActionClicked(action: GuidedAction) {
        val fm = parentFragmentManager
        when (action.id) {
            PlaybackSettingsActivity.quality.toLong() -> {
                add(fm, TrackSelectionFragment.newInstance(PlaybackSettingsTypes.quality, selectedQuality))
            }
            PlaybackSettingsActivity.audioTrack.toLong() -> {
                add(fm, TrackSelectionFragment.newInstance(PlaybackSettingsTypes.audio, selectedAudioTrack))
            }
            PlaybackSettingsActivity.subtitle.toLong() -> {
                add(fm, TrackSelectionFragment.newInstance(PlaybackSettingsTypes.subtitle, selectedSubtitle))
            }
            else -> {
                // Any other id ends the activity, running its exit transition first.
                requireActivity().finishAfterTransition()
            }
        }
    }

    override fun onProvideTheme(): Int {
        return R.style.Theme_Example_Leanback_GuidedStep_First
    }
}
