/*
 * Builds readable device labels from android.os.Build fields. Each label goes through a word
 * capitalizer that uppercases the first letter after each run of whitespace and leaves every other
 * character as it is.
 */
package tv.cyridor.voxetv.utils

import android.os.Build
import android.text.TextUtils
import java.util.Locale

object Utils {
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // The manufacturer is not repeated when the model already starts with it, ignoring case.
        // For example, "xiaomi" with "MiTV" gives "Xiaomi MiTV", while "google" with "google tv"
        // gives "Google Tv".
        return if (model.lowercase(Locale.getDefault())
                .startsWith(manufacturer.lowercase(Locale.getDefault()))
        ) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    fun getDeviceId(): String {
        return capitalize(Build.ID)
    }

    fun getDeviceInfo(): String {
        return "${capitalize(Build.MANUFACTURER)}_${capitalize(Build.BOOTLOADER)}"
    }

    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            // capitalizeNext starts true and is reset only by whitespace, so leading digits move
            // the capital to the first letter: "4k tv" becomes "4K Tv".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }

        return phrase.toString()
    }
}
