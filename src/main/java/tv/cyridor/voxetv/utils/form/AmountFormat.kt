package tv.cyridor.voxetv.utils.form

import android.text.Editable
import tv.cyridor.voxetv.utils.extensions.TextWatcherWrapper

class AmountFormat(private val validListener: (isValid: Boolean, amount: Long) -> Unit) :
    TextWatcherWrapper() {
    private var lock = false

    override fun afterTextChanged(s: Editable) {
        // Replacing s re-enters this watcher, so the flag stops the nested call.
        if (lock) return
        lock = true

        val amount = s.toString().replace("\\D".toRegex(), "")
        s.replace(0, s.length, amount)

        // Walking from the right keeps earlier indices valid after each insert, so "1234567"
        // becomes "1 234 567".
        var i = s.length - 3
        while (i > 0 && i < s.length) {
            if (s.toString()[i] != ' ') {
                s.insert(i, " ")
            }
            i -= 3
        }

        lock = false

        // A leading zero is invalid, and empty input reports 0; so does an amount too long for a
        // Long, which is invalid too.
        val value = amount.toLongOrNull()
        validListener.invoke(
            "^[1-9][0-9]*$".toRegex().matches(amount) && value != null,
            value ?: 0
        )
    }

}
