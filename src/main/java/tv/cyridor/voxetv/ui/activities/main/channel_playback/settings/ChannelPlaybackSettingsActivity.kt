/*
 * Hosts the channel playback settings screen as a single leanback guided-step fragment. It also
 * holds the shared action ids and helpers that build GuidedAction rows into a caller's list. The
 * fragment matches clicks against these ids, so each id must stay distinct.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.settings

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction

import tv.cyridor.voxetv.ui.activities.main.channel_playback.settings.fragments.ChannelPlaybackSettingsFragment

class ChannelPlaybackSettingsActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing guided step, so adding it only
        // on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            // Directly add the fragment as the root
            GuidedStepSupportFragment.addAsRoot(this, ChannelPlaybackSettingsFragment(), android.R.id.content)
        }
    }

    companion object {
        const val settings: Int = 0
        const val quality = 1
        const val audioTrack = 2
        const val subtitle = 3

        /**
         * Rows that share this nonzero check set id act as one radio group, so checking one row
         * unchecks the others.
         */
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
            val action = GuidedAction.Builder(context)
                .id(id)
                .title(title)
                .checkSetId(optionCheckSetId)
                .build()
            // The checked state is set after build and before the row is added, so it shows from
            // the first draw.
            action.setChecked(checked)
            actions.add(action)
        }
    }
}
