/*
 * Rewrites the field to its digits with a slash after the first two, e.g. "1225" becomes "12/25",
 * and reports whether exactly four digits were entered.
 */
package tv.cyridor.voxetv.utils.form

import android.text.Editable
import tv.cyridor.voxetv.utils.extensions.TextWatcherWrapper

class CardDateExpireFormat(private val validListener: (isValid: Boolean, number: String) -> Unit) :
    TextWatcherWrapper() {
    private var lock = false

    override fun afterTextChanged(s: Editable) {
        if (lock) return
        // The flag makes the replace below return at once when it calls this method again.
        lock = true

        val cleanDate = s.toString().replace("\\D".toRegex(), "")
        val builder = StringBuilder()
        builder.append(cleanDate)

        if (builder.length > 2) builder.insert(2, "/")

        s.replace(0, s.length, builder.toString())

        lock = false

        validListener.invoke("^[0-9]{4}$".toRegex().matches(cleanDate), cleanDate)
    }

}
