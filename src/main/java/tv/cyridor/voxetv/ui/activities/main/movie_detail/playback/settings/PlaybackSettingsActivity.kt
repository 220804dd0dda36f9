/*
 * Hosts the playback settings as a Leanback guided step and provides helpers that build its rows.
 * onCreate installs PlaybackSettingsFragment as the root step, and the companion constants supply
 * the action ids the fragment matches on click.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction

import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.settings.fragments.PlaybackSettingsFragment

class PlaybackSettingsActivity : FragmentActivity() {

    companion object {

        /**
         * Ids 0 to 3 are the action ids matched in the fragment's click handler.
         */
        const val settings = 0
        const val quality = 1
        const val audioTrack = 2
        const val subtitle = 3

        const val optionCheckSetId = 10

        fun addAction(
            context: Context,
            actions: MutableList<GuidedAction>,
            id: Long,
            title: String,
            desc: String,
            focusable: Boolean = true,
            infoOnly: Boolean = false
        ) {
            val action = GuidedAction.Builder(context)
                .id(id)
                .title(title)
                .description(desc)
                .focusable(focusable)
                .infoOnly(infoOnly)
                .build()
            actions.add(action)
        }

        fun addCheckedAction(
            context: Context,
            actions: MutableList<GuidedAction>,
            id: Long,
            title: String,
            checked: Boolean
        ) {
            // Rows that share check set 10 are mutually exclusive in Leanback, so at most one of
            // them shows as checked.
            val action = GuidedAction.Builder(context)
                .id(id)
                .title(title)
                .checkSetId(optionCheckSetId)
                .build()
            action.isChecked = checked
            actions.add(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored step is already present, so it is added only on first
        // creation.
        if (savedInstanceState == null) {
            val guidedStepFragment = PlaybackSettingsFragment()
            GuidedStepSupportFragment.addAsRoot(this, guidedStepFragment, android.R.id.content)
        }
    }
}
