/*
 * Groups typed card digits into blocks of four separated by spaces and reports whether the bare
 * digits are an accepted prefix followed by exactly twelve digits. The lock flag stops its own
 * edits from re-entering afterTextChanged, and previousLength keeps the last formatted length so
 * deletions can be told apart from insertions.
 */
package tv.cyridor.voxetv.utils.form

import android.text.Editable
import tv.cyridor.voxetv.utils.extensions.TextWatcherWrapper

class CardNumberFormat(
    private val availableCards: List<String>? = listOf(),
    private val validListener: (isValid: Boolean, number: String) -> Unit
) : TextWatcherWrapper() {
    private var lock = false
    private var previousLength = 0

    override fun afterTextChanged(s: Editable) {
        if (lock) return
        lock = true

        val cleanNumber = s.toString().replace("\\D".toRegex(), "")

        // When the text shrank, only a trailing space is trimmed and nothing is regrouped, e.g.
        // backspacing "1234 5" leaves "1234 ", which becomes "1234".
        if (previousLength > s.length) {
            if (s.toString().endsWith(" ")) {
                s.replace(0, s.length, s.toString().substring(0, s.length - 1))
            }
        } else {
            s.replace(0, s.length, toCardNumber(cleanNumber))
        }
        previousLength = s.length
        lock = false

        if (availableCards.isNullOrEmpty()) {
            // Default accepted card prefixes
            validListener.invoke(
                "^(8600|6262|9860|2505|5614)[0-9]{12}$".toRegex().matches(cleanNumber),
                cleanNumber
            )
        } else {
            // Entries are joined with | as regex alternatives, so ["8600", "9860"] gives
            // ^(8600|9860)[0-9]{12}$.
            val builder = StringBuilder()

            availableCards.forEach { card ->
                if (builder.isNotBlank()) {
                    builder.append("|$card")
                } else {
                    builder.append(card)
                }
            }
            validListener.invoke("^($builder)[0-9]{12}$".toRegex().matches(cleanNumber), cleanNumber)
        }
    }

    /**
     * Adds a space after each complete group of four, so "12345" becomes "1234 5" and "1234"
     * becomes "1234 " with a trailing space.
     */
    private fun toCardNumber(number: String): String {
        var grouped = ""
        var i = 0

        while (i < number.length) {
            val step = i + 4

            if (step > number.length) {
                grouped += number.substring(i)
                break
            }

            grouped += number.substring(i, step) + " "

            i = step
        }

        return grouped
    }

}
