/*
 * Builds a Leanback guided-step list of the video qualities, audio tracks or subtitle tracks that
 * the shared ExoPlayer track selector currently maps, and applies the clicked choice as a
 * selection override. newInstance stores the list type and the currently selected label in the
 * arguments. onCreateActions reads them and runs one init method, which finds the renderer, adds
 * rows and records each track's group and track index in trackInfos. A click then rewrites
 * overrides, pushes the first override (or none) into the selector parameters for rendererIndex,
 * and closes the activity, so clicks depend on an init method having run first.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings.fragments

import android.os.Bundle
import android.util.SparseArray

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil

import kotlin.math.min

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.ExoPlayerTrackSelector
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.TrackInfo
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings.PlaybackSettingsActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings.PlaybackSettingsTypes

/**
 * Fragment used to handle the track selection. We select only one track at a time.
 */
class TrackSelectionFragment : GuidedStepSupportFragment() {

    /**
     * Set by whichever init method runs, falling back to 0 when no matching renderer exists; the
     * click handler reads track groups and writes parameters for this index.
     */
    private var rendererIndex = 0
    private var type = PlaybackSettingsTypes.quality
    /**
     * A track row's action id is its position in this list, which is how a click is mapped back to
     * a group and track index.
     */
    private var trackInfos = ArrayList<TrackInfo>()
    /**
     * Keyed by track group index; initOverrides adds at most one entry and onTrackItemClicked
     * keeps it that way, matching the one-track-at-a-time selection.
     */
    private val overrides = SparseArray<DefaultTrackSelector.SelectionOverride>()
    /**
     * Id of the "auto" row; track rows use ids 0, 1, 2 and so on, so the ids stay distinct only
     * while fewer than 1000 tracks are listed.
     */
    private val defaultViewId = 1000L
    /**
     * The init methods compare each row label against this to decide which row starts checked, so
     * the arguments must be set before actions are created.
     */
    private lateinit var selectedTrackName: String

    override fun onCreateActions(actions: MutableList<GuidedAction>,
                                 savedInstanceState: Bundle?) {
        arguments?.let {
            type = it.getSerializable("type") as PlaybackSettingsTypes
            // newInstance stores this with putString; reading it through getSerializable works
            // because a String is Serializable.
            selectedTrackName = it.getSerializable("selected_name") as String
        }

        // Any other type adds no actions at all, leaving an empty list.
        when (type) {
            PlaybackSettingsTypes.quality -> initQualities(actions)

            PlaybackSettingsTypes.audio -> initAudios(actions)

            PlaybackSettingsTypes.subtitle -> initSubtitles(actions)

            else -> return
        }
    }

    private fun initOverrides(rendererIndex: Int) {
        val overrides = ExoPlayerTrackSelector.getOverrides(rendererIndex)
        // Only the first existing override is copied, so the map starts with at most one group's
        // selection.
        for (selectionOverride in overrides.subList(0, min(overrides.size, 1))) {
            this.overrides.put(selectionOverride.groupIndex, selectionOverride)
        }
    }

    private fun initQualities(actions: MutableList<GuidedAction>) {
        val trackSelector = ExoPlayerTrackSelector.trackSelector
        trackInfos.clear()
        trackSelector?.apply {
            val mappedTrackInfo = currentMappedTrackInfo
            // A null mapped info gives zero renderers, so no renderer is found and no track rows
            // are added.
            val rendererCount = mappedTrackInfo?.rendererCount ?: 0
            var videoRenderer: Int? = null
            // If several renderers match, the last matching index wins.
            for (i in 0 until rendererCount) {
                if (ExoPlayerTrackSelector.isVideoRenderer(mappedTrackInfo, i)) {
                    videoRenderer = i
                }
            }
            rendererIndex = videoRenderer ?: 0

            // Non-focusable header row that only shows the list title.
            actions.add(GuidedAction.Builder(requireContext()).title(resources.getString(R.string.quality))
                    .focusable(false).infoOnly(true).enabled(true).build())

            // The "auto" row uses defaultViewId; clicking it clears every override so the selector
            // picks quality itself.
            getString(R.string.auto).let {
                PlaybackSettingsActivity.addCheckedAction(requireContext(), actions, defaultViewId, it,
                        it == selectedTrackName)
            }

            videoRenderer?.let { renderer ->
                initOverrides(renderer)
                val trackGroups = mappedTrackInfo!!.getTrackGroups(renderer)
                for (trackGroupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[trackGroupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        // The track is added before its row so that size - 1 is this track's
                        // position; for example, the third track added gets action id 2.
                        trackInfos.add(TrackInfo(trackGroupIndex, trackIndex,
                                trackGroup.getFormat(trackIndex)))
                        // The row label is only the format height, so two tracks with equal
                        // heights get the same label, and both are checked if it matches
                        // selectedTrackName.
                        getString(R.string.exo_track_resolution_pixel,
                                trackGroup.getFormat(trackIndex).height).let {
                                    PlaybackSettingsActivity.addCheckedAction(requireContext(), actions,
                                            (trackInfos.size - 1).toLong(), it,
                                            it == selectedTrackName)
                                }
                    }
                }
            }
        }
    }

    /**
     * Same flow as initQualities, except that there is no "auto" row and rows are labelled by
     * format label, then language, then the default-track string.
     */
    private fun initAudios(actions: MutableList<GuidedAction>) {
        val trackSelector = ExoPlayerTrackSelector.trackSelector
        trackInfos.clear()
        trackSelector?.apply {
            val mappedTrackInfo = currentMappedTrackInfo
            val rendererCount = mappedTrackInfo?.rendererCount ?: 0
            var audioRenderer: Int? = null
            for (i in 0 until rendererCount) {
                if (ExoPlayerTrackSelector.isAudioRenderer(mappedTrackInfo, i)) {
                    audioRenderer = i
                }
            }
            rendererIndex = audioRenderer ?: 0

            actions.add(GuidedAction.Builder(requireContext())
                    .title(resources.getString(R.string.audio_track))
                    .focusable(false).infoOnly(true).enabled(true).build())

            audioRenderer?.let { renderer ->
                initOverrides(renderer)
                val trackGroups = mappedTrackInfo!!.getTrackGroups(renderer)
                for (trackGroupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[trackGroupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        trackInfos.add(TrackInfo(trackGroupIndex, trackIndex,
                                trackGroup.getFormat(trackIndex)))
                        (trackGroup.getFormat(trackIndex).label
                                ?: (trackGroup.getFormat(
                                        trackIndex).language
                                        ?: getString(
                                                R.string.default_track))).let {
                            PlaybackSettingsActivity.addCheckedAction(requireContext(), actions,
                                    (trackInfos.size - 1).toLong(), it,
                                    it == selectedTrackName)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow for the subtitle renderer; a track without a label or language is shown with the
     * "none" string.
     */
    private fun initSubtitles(actions: MutableList<GuidedAction>) {
        val trackSelector = ExoPlayerTrackSelector.trackSelector
        trackSelector?.apply {
            val mappedTrackInfo = currentMappedTrackInfo
            val rendererCount = mappedTrackInfo?.rendererCount ?: 0
            var subtitleRenderer: Int? = null
            for (i in 0 until rendererCount) {
                if (ExoPlayerTrackSelector.isSubtitleRenderer(mappedTrackInfo, i)) {
                    subtitleRenderer = i
                }
            }
            rendererIndex = subtitleRenderer ?: 0

            actions.add(GuidedAction.Builder(requireContext())
                    .title(resources.getString(R.string.subtitle)).focusable(false)
                    .infoOnly(true).enabled(true).build())

            subtitleRenderer?.let { renderer ->
                initOverrides(renderer)
                val trackGroups = mappedTrackInfo!!.getTrackGroups(renderer)
                for (trackGroupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[trackGroupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        trackInfos.add(TrackInfo(trackGroupIndex, trackIndex,
                                trackGroup.getFormat(trackIndex)))
                        (trackGroup.getFormat(
                                trackIndex).label ?: (trackGroup.getFormat(
                                trackIndex).language ?: getString(
                                R.string.none))).let {
                            PlaybackSettingsActivity.addCheckedAction(requireContext(), actions,
                                    (trackInfos.size - 1).toLong(), it,
                                    it == selectedTrackName)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies tracks without removedTrack into an array one shorter, so removedTrack must occur
     * exactly once; for example, [0, 2, 3] with 2 removed gives [0, 3].
     */
    private fun getTracksRemoving(tracks: IntArray, removedTrack: Int): IntArray {
        val tracksWithoutTrack = IntArray(tracks.size - 1)
        var trackCount = 0
        for (track in tracks) {
            if (track != removedTrack) {
                tracksWithoutTrack[trackCount++] = track
            }
        }

        return tracksWithoutTrack
    }

    /**
     * Flattens the sparse map's values in ascending group-index order.
     */
    private fun getOverrides() : List<DefaultTrackSelector.SelectionOverride> {
        val list = ArrayList<DefaultTrackSelector.SelectionOverride>(overrides.size())
        for (i in 0 until overrides.size()) {
            list.add(overrides.valueAt(i))
        }
        return list
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // The selector and its mapped info must already exist; the init method that built the rows
        // read the same state.
        val trackSelector = ExoPlayerTrackSelector.trackSelector!!
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        // Track groups are read for the renderer chosen during init, before the overrides change.
        val trackGroups = mappedTrackInfo!!.getTrackGroups(rendererIndex)

        // A null action is treated like the "auto" row.
        when (val id = action?.id?.toInt() ?: defaultViewId.toInt()) {
            defaultViewId.toInt() -> onDefaultViewClicked()
            else -> onTrackItemClicked(id)
        }

        val override = getOverrides()
        // The override is applied with the renderer left enabled; with null, the renderer's
        // previous override is cleared so the selector chooses on its own.
        ExoPlayerTrackSelector.trackSelector?.setParameters(TrackSelectionUtil.updateParametersWithOverride(
                ExoPlayerTrackSelector.trackSelector!!.parameters, rendererIndex, trackGroups, false,
                if (override.isEmpty()) null else override.first()))

        // The settings screen closes as soon as one choice is applied.
        requireActivity().finishAfterTransition()
    }

    private fun onDefaultViewClicked() {
        overrides.clear()
    }

    /**
     * A click in a group with no override replaces all overrides with a single-track override for
     * that group. Clicking the only selected track removes the override, which falls back to
     * automatic selection. Clicking one of several selected tracks drops just that track. Clicking
     * an unselected track in the overridden group makes it the sole track. For example, an
     * override of group 0 with tracks [1, 3] and a click on track 3 leaves [1].
     */
    private fun onTrackItemClicked(id: Int) {
        val trackInfo = trackInfos[id]
        val trackGroupIndex = trackInfo.groupIndex
        val trackIndex = trackInfo.trackIndex
        val override = overrides[trackGroupIndex]
        if (override == null) {
            if (overrides.size() > 0) {
                overrides.clear()
            }
            overrides.put(trackGroupIndex, DefaultTrackSelector
                    .SelectionOverride(trackGroupIndex, trackIndex))
        } else {
            val trackCount = override.length
            val tracks = override.tracks
            val isSelected = override.containsTrack(trackIndex)
            when {
                isSelected -> {
                    if (trackCount == 1) {
                        overrides.remove(trackGroupIndex)
                    } else {
                        val tracksRemoving = getTracksRemoving(tracks, trackIndex)
                        overrides.put(trackGroupIndex, DefaultTrackSelector.SelectionOverride(
                                trackGroupIndex, *tracksRemoving))
                    }
                }

                !isSelected -> {
                    overrides.put(trackGroupIndex, DefaultTrackSelector.SelectionOverride(
                            trackGroupIndex, trackIndex))
                }
            }
        }
    }

    companion object {
        /**
         * @param type is the type of the item to display, audio / video / subtitles
         * @param selectedName is the initially selected name, shown as checked
         * @return new instance of current fragment
         */
        @JvmStatic
        fun newInstance(type: PlaybackSettingsTypes, selectedName: String) =
            TrackSelectionFragment().apply {
                // These keys must match the ones read in onCreateActions.
                arguments = Bundle().apply {
                    putSerializable("type", type)
                    putString("selected_name", selectedName)
                }
            }
    }
}
