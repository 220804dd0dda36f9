/*
 * Shows a leanback guided-step list of three languages with the stored language first. A click
 * saves the chosen code to Prefs and applies it through LocaleHelper. It then finishes the host
 * activity with RESULT_OK and an is_changed flag. The action ids link the list built in
 * onCreateActions to the branch taken in onGuidedActionClicked.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.utils.system.LocaleHelper

@AndroidEntryPoint
class LanguageDialogFragment : Hilt_LanguageDialogFragment() {

    companion object {
        fun newInstance(): LanguageDialogFragment {
            return LanguageDialogFragment()
        }
    }

    /**
     * Injected by Hilt; it is read when the actions are built and written when a language is
     * chosen.
     */
    @Inject
    lateinit var pref: Prefs

    /**
     * Gives ids 1, 2 and 3 to Russian, English and Uzbek, each derived from the one before so they
     * stay distinct; they are compared as Long against GuidedAction.id.
     */
    private val actionIdRussian = 1
    private val actionIdEnglish = actionIdRussian + 1
    private val actionIdUzbek = actionIdEnglish + 1

    /**
     * The header shows only the language title, with no description, an empty breadcrumb and no
     * icon.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = getString(R.string.language)
        val description: String? = null
        val icon: Drawable? = null

        return GuidanceStylist.Guidance(title, description, "", icon)
    }

    /**
     * Adds exactly three actions when the stored language is uz, ru or en; for example, ru gives
     * Russian, English, Uzbek. Any other stored value leaves the list empty.
     */
    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {

        // The currently selected language is listed first
        when (pref.language) {
            "uz" -> {
                actions.add(
                    GuidedAction.Builder()
                        .id(actionIdUzbek.toLong())
                        .title(getString(R.string.uzbek))
                        .build()
                )
                actions.add(
                    GuidedAction.Builder()
                        .id(actionIdRussian.toLong())
                        .title(getString(R.string.russian))
                        .build()
                )
                actions.add(
                    GuidedAction.Builder()
                        .id(actionIdEnglish.toLong())
                        .title(getString(R.string.english))
                        .build()
                )
            }
            "ru" -> {
                actions.add(
                    GuidedAction.Builder()
                        .id(actionIdRussian.toLong())
                        .title(getString(R.string.russian))
                        .build()
                )
                actions.add(
                    GuidedAction.Builder()
                        .id(actionIdEnglish.toLong())
                        .title(getString(R.string.english))
                        .build()
                )
                actions.add(
                    GuidedAction.Builder()
                        .id(actionIdUzbek.toLong())
                        .title(getString(R.string.uzbek))
                        .build()
                )
            }
            "en" -> {
                actions.add(
                    GuidedAction.Builder()
                        .id(actionIdEnglish.toLong())
                        .title(getString(R.string.english))
                        .build()
                )
                actions.add(
                    GuidedAction.Builder()
                        .id(actionIdRussian.toLong())
                        .title(getString(R.string.russian))
                        .build()
                )
                actions.add(
                    GuidedAction.Builder()
                        .id(actionIdUzbek.toLong())
                        .title(getString(R.string.uzbek))
                        .build()
                )
            }
        }
    }

    /**
     * Maps the clicked id back to a language code; for example, id 2 gives en. Any id outside 1 to
     * 3 does nothing and leaves the dialog open.
     */
    override fun onGuidedActionClicked(action: GuidedAction) {
        if (action.id == actionIdRussian.toLong()) {
            prepareChangeLanguage("ru")

        } else if (action.id == actionIdEnglish.toLong()) {
            prepareChangeLanguage("en")

        } else if (action.id == actionIdUzbek.toLong()) {
            prepareChangeLanguage("uz")

        }
    }

    /**
     * Writes the code to Prefs before calling LocaleHelper.setLocale, which receives only the
     * activity and no code.
     */
    private fun prepareChangeLanguage(value: String) {
        pref.language = value
        LocaleHelper.setLocale(requireActivity())

        // A bare Intent that carries only the is_changed flag back to the activity that started
        // this one for a result.
        val intent = Intent()
        intent.putExtra("is_changed", true)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }
}
