/*
 * Shows a Leanback guided-step list of the current channel's video qualities, audio tracks or
 * subtitle tracks, and applies the one the user picks to the shared ExoPlayer track selector.
 * onCreateActions reads the type and the currently selected name from the arguments, then one of
 * the init methods picks a renderer, records every listed track in trackInfos and builds one
 * checkable action per track. When the user clicks an action, the handler edits the overrides map,
 * pushes its first entry into the selector's parameters for that renderer, and closes the
 * activity. rendererIndex, trackInfos and overrides are set while the list is built and read later
 * by the click handler.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.settings.fragments

import android.os.Bundle
import android.util.SparseArray
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import java.util.ArrayList
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments.ExoPlayerChannelTrackSelector
import tv.cyridor.voxetv.ui.activities.main.channel_playback.settings.ChannelPlaybackSettingsActivity
import tv.cyridor.voxetv.ui.activities.main.channel_playback.settings.ChannelPlaybackSettingsTypes
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.TrackInfo

class ChannelTrackSelectionFragment : GuidedStepSupportFragment() {
    /**
     * Defaults to quality, and keeps that value when the fragment has no arguments.
     */
    private var type = ChannelPlaybackSettingsTypes.quality
    private lateinit var selectedTrackName: String
    /**
     * Set by whichever init method runs, and read by onGuidedActionClicked to pick the track
     * groups and the renderer whose parameters change.
     */
    private var rendererIndex: Int = 0
    /**
     * Position in this list is the action id of each track row, so onTrackItemClicked can map a
     * clicked id back to its group and track.
     */
    private var trackInfos = ArrayList<TrackInfo>()
    /**
     * Keyed by track group index. The click logic keeps at most one entry.
     */
    private val overrides: SparseArray<SelectionOverride> = SparseArray()
    /**
     * Id of the "Auto" quality row. A click on an action whose id matches it clears every
     * override.
     */
    private val defaultViewId: Long = 1000

    companion object {
        /**
         * Crée une nouvelle instance du fragment, sans utiliser de contexte.
         */
        @JvmStatic
        fun newInstance(type: ChannelPlaybackSettingsTypes, selectedName: String): ChannelTrackSelectionFragment {
            // Arguments must be set through this factory: onCreateActions leaves selectedTrackName
            // uninitialized when there are none, and the later name comparisons would then throw.
            return ChannelTrackSelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                    putString("selected_name", selectedName)
                }
            }
        }
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            type = args.getSerializable("type") as ChannelPlaybackSettingsTypes
            // The name was stored with putString, and reading it back through getSerializable
            // still returns that String.
            selectedTrackName = args.getSerializable("selected_name") as String
        }
        when (type) {
            ChannelPlaybackSettingsTypes.quality -> initQualities(actions)
            ChannelPlaybackSettingsTypes.audio -> initAudios(actions)
            ChannelPlaybackSettingsTypes.subtitle -> initSubtitles(actions)
            else -> {}
        }
    }

    /**
     * Seeds the local map from the selector's current overrides for the renderer, so a click can
     * toggle against what is already applied.
     */
    private fun initOverrides(rendererIndex: Int) {
        val newOverrides = ExoPlayerChannelTrackSelector.getOverrides(rendererIndex)
        // At most one override is copied. For example, if the selector reports three overrides,
        // only the first one is kept.
        val limit = minOf(newOverrides.size, 1)
        (0 until limit).forEach { index ->
            val override = newOverrides[index]
            overrides.put(override.groupIndex, override)
        }
    }

    private fun initQualities(actions: MutableList<GuidedAction>) {
        val trackSelector = ExoPlayerChannelTrackSelector.trackSelector
        trackInfos.clear()
        if (trackSelector != null) {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            val rendererCount: Int = mappedTrackInfo?.rendererCount ?: 0
            var rendererIdx: Int? = null

            // Find the last rendererIndex containing at least one video track
            (0 until rendererCount).forEach { index ->
                val isVideoRenderer = ExoPlayerChannelTrackSelector.isVideoRenderer(
                    mappedTrackInfo,
                    index
                )
                if (isVideoRenderer) {
                    // Later matches overwrite earlier ones. For example, with renderers [video,
                    // audio, video], index 2 is used.
                    rendererIdx = index
                }
            }
            // Falls back to 0 when no video renderer exists. In that case no quality rows are
            // added, but a click on "Auto" still updates renderer 0.
            rendererIndex = rendererIdx ?: 0
            // Header
            var action = GuidedAction.Builder(requireContext())
                .title(resources.getString(R.string.quality))
                .focusable(false)
                .infoOnly(true)
                .enabled(true)
                .build()
            actions.add(action)

            // Auto
            var name = getString(R.string.auto)
            ChannelPlaybackSettingsActivity.addCheckedAction(
                requireContext(),
                actions,
                defaultViewId,
                name,
                name == selectedTrackName
            )

            // Qualities
            rendererIdx?.let {
                initOverrides(it)
                val trackGroups = mappedTrackInfo!!.getTrackGroups(it)
                // Iterate over qualities
                for (groupIndex in 0 until trackGroups.length) {
                    val group = trackGroups.get(groupIndex)
                    (0 until group.length).forEach { trackIndex ->
                        val format = group.getFormat(trackIndex)
                        trackInfos.add(TrackInfo(groupIndex, trackIndex, format))
                        // The label comes from the track height, so a 720-pixel-tall format shows
                        // as the resolution string built from 720. Two tracks with the same height
                        // get the same label, and both are checked if it matches.
                        name = getString(R.string.exo_track_resolution_pixel, format.height)
                        // The id is the track's index in trackInfos. For example, the third track
                        // listed gets id 2.
                        ChannelPlaybackSettingsActivity.addCheckedAction(
                            requireContext(),
                            actions,
                            (trackInfos.size - 1).toLong(),
                            name,
                            name == selectedTrackName
                        )
                    }
                }
            }
        }
    }

    private fun initAudios(actions: MutableList<GuidedAction>) {
        val trackSelector = ExoPlayerChannelTrackSelector.trackSelector
        trackInfos.clear()
        if (trackSelector != null) {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            val rendererCount: Int = mappedTrackInfo?.rendererCount ?: 0
            var rendererIdx: Int? = null

            // Find the last rendererIndex containing at least one audio track
            (0 until rendererCount).forEach { index ->
                val isAudioRenderer = ExoPlayerChannelTrackSelector.isAudioRenderer(
                    mappedTrackInfo,
                    index
                )
                if (isAudioRenderer) {
                    rendererIdx = index
                }
            }
            // Same fallback as for video: with no audio renderer, only the header is shown, yet
            // clicks target renderer 0.
            rendererIndex = rendererIdx ?: 0

            // Header
            var action = GuidedAction.Builder(requireContext())
                .title(resources.getString(R.string.audio_track))
                .focusable(false)
                .infoOnly(true)
                .enabled(true)
                .build()
            actions.add(action)

            // Audio tracks
            rendererIdx?.let {
                initOverrides(it)
                val trackGroups = mappedTrackInfo!!.getTrackGroups(it)
                // Iterate over audio tracks
                for (groupIndex in 0 until trackGroups.length) {
                    val group = trackGroups.get(groupIndex)
                    (0 until group.length).forEach { trackIndex ->
                        val format = group.getFormat(trackIndex)
                        trackInfos.add(TrackInfo(groupIndex, trackIndex, format))
                        // Prefers the format label, then the language code, then a generic default
                        // string.
                        val name = format.label ?: format.language ?: getString(R.string.default_track)
                        ChannelPlaybackSettingsActivity.addCheckedAction(
                            requireContext(),
                            actions,
                            (trackInfos.size - 1).toLong(),
                            name,
                            name == selectedTrackName
                        )
                    }
                }
            }
        }
    }

    private fun initSubtitles(actions: MutableList<GuidedAction>) {
        val trackSelector = ExoPlayerChannelTrackSelector.trackSelector
        // Unlike the other two builders, this one does not clear trackInfos before adding entries.
        if (trackSelector != null) {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            val rendererCount: Int = mappedTrackInfo?.rendererCount ?: 0
            var rendererIdx: Int? = null

            // Find the last rendererIndex containing at least one subtitle track
            (0 until rendererCount).forEach { index ->
                val isSubtitleRenderer = ExoPlayerChannelTrackSelector.isSubtitleRenderer(
                    mappedTrackInfo,
                    index
                )
                if (isSubtitleRenderer) {
                    rendererIdx = index
                }
            }
            rendererIndex = rendererIdx ?: 0

            // Header
            var action = GuidedAction.Builder(requireContext())
                .title(resources.getString(R.string.subtitle))
                .focusable(false)
                .infoOnly(true)
                .enabled(true)
                .build()
            actions.add(action)

            // Subtitles
            rendererIdx?.let {
                initOverrides(it)
                val trackGroups = mappedTrackInfo!!.getTrackGroups(it)
                // Iterate over subtitle tracks
                for (groupIndex in 0 until trackGroups.length) {
                    val group = trackGroups.get(groupIndex)
                    (0 until group.length).forEach { trackIndex ->
                        val format = group.getFormat(trackIndex)
                        trackInfos.add(TrackInfo(groupIndex, trackIndex, format))
                        // A track with neither label nor language is shown with the "none" string.
                        val name = format.label ?: format.language ?: getString(R.string.none)
                        ChannelPlaybackSettingsActivity.addCheckedAction(
                            requireContext(),
                            actions,
                            (trackInfos.size - 1).toLong(),
                            name,
                            name == selectedTrackName
                        )
                    }
                }
            }
        }
    }

    /**
     * Expects removedTrack to appear exactly once in tracks. For example, [0,2,3] without 2 gives
     * [0,3].
     */
    private fun getTracksRemoving(tracks: IntArray, removedTrack: Int): IntArray {
        val tracksWithoutTrack = IntArray(tracks.size - 1)
        var index = 0
        for (track in tracks) {
            if (track != removedTrack) {
                tracksWithoutTrack[index++] = track
            }
        }
        return tracksWithoutTrack
    }

    private fun getOverrides(): List<SelectionOverride> {
        // SparseArray keeps its keys sorted, so the list is in ascending group-index order.
        val overrideList: MutableList<SelectionOverride> = ArrayList(overrides.size())
        for (i in 0 until overrides.size()) {
            overrideList.add(overrides.valueAt(i))
        }
        return overrideList
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // Both the selector and its mapped track info must exist when a row is clicked, or the
        // non-null assertions throw.
        val trackSelector = ExoPlayerChannelTrackSelector.trackSelector!!
        val mappedTrackInfo: MappedTrackInfo = trackSelector.currentMappedTrackInfo!!
        // The groups are read from the renderer chosen when the list was built, before the
        // overrides change.
        var trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

        // A null action is treated like a click on "Auto".
        val id = action?.id?.toInt() ?: defaultViewId.toInt()

        if (id == defaultViewId.toInt()) {
            onDefaultViewClicked()
        } else {
            onTrackItemClicked(id)
        }
        // After the toggle, the list holds at most one override because the click logic enforces
        // single selection.
        val overrideList = getOverrides()
        if (ExoPlayerChannelTrackSelector.trackSelector != null) {
            // The library helper clears this renderer's selection overrides, keeps it enabled
            // (false), and then sets the given override unless it is null. A null override leaves
            // adaptive selection in place.
            ExoPlayerChannelTrackSelector.trackSelector!!.setParameters(
                TrackSelectionUtil.updateParametersWithOverride(
                    ExoPlayerChannelTrackSelector.trackSelector!!.parameters,
                    rendererIndex,
                    trackGroups,
                    false,
                    if (overrideList.isEmpty()) null else overrideList[0]
                )
            )
        }
        // Closes the host settings screen after every click, so each visit applies one change.
        requireActivity().finishAfterTransition()
    }

    private fun onDefaultViewClicked() {
        overrides.clear()
    }

    /**
     * Toggles the clicked track within its group's override and keeps overrides for a single group
     * only.
     */
    private fun onTrackItemClicked(id: Int) {
        val trackInfo = trackInfos[id]
        val groupIndex = trackInfo.groupIndex
        val trackIndex = trackInfo.trackIndex
        val override = overrides[groupIndex]
        if (override == null) {
            // A click in a group with no override discards any other group's override first. For
            // example, if group 0 has an override and a track in group 1 is clicked, only group 1
            // remains.
            if (overrides.size() > 0) {
                // Single-selection. Clear the list.
                overrides.clear()
            }
            overrides.put(groupIndex, SelectionOverride(groupIndex, trackIndex))
        } else {
            val trackCount = override.length
            val overrideTracks = override.tracks
            val isCurrentlySelected = override.containsTrack(trackIndex)
            if (isCurrentlySelected) {
                // Clicking the only selected track removes the override, which lets the click
                // handler apply null and return to automatic selection.
                if (trackCount == 1) {
                    // Remove override.
                    overrides.remove(groupIndex)
                } else {
                    // Remove track.
                    val tracks = getTracksRemoving(overrideTracks, trackIndex)
                    // For example, an override of tracks [1,3] becomes [1] when track 3 is
                    // clicked.
                    overrides.put(groupIndex, SelectionOverride(groupIndex, *tracks))
                }
            } else {
                // Replace the override with the selected track.
                overrides.put(groupIndex, SelectionOverride(groupIndex, trackIndex))
            }
        }
    }

}
