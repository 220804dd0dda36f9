package tv.cyridor.voxetv.utils.system

import android.content.Context
import java.util.Locale
import tv.cyridor.voxetv.data.local.Prefs

object LocaleHelper {
    /**
     * Applies the language saved in Prefs to this context's resources. Call it before inflating,
     * or recreate the activity afterwards, since views already shown keep their text.
     */
    fun setLocale(context: Context) {
        val locale = Locale(Prefs(context).language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
