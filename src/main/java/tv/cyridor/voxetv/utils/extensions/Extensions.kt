/*
 * Stateless UI helpers for pixel-density conversion, resource lookups, visibility, vibration, and
 * text formatting of money, card numbers, phone numbers and expiry dates. All money overloads
 * funnel into formatMoney, and the card formatters insert spaces the same way. userMessage maps
 * network and parsing errors to string resources, and on HTTP 401 it also broadcasts
 * Constants.UNAUTHORIZED.
 */
package tv.cyridor.voxetv.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Vibrator
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.net.ConnectException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import retrofit2.HttpException

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.utils.Constants

// Index of the first character that differs between this string and the new one
fun String.checkChangedPosition(new: String): Int {
    // Only this string is walked, so if new ends first, or this is a prefix of new, the result is
    // new.length. So "abc" vs "abx" gives 2, "abc" vs "ab" gives 2, and "ab" vs "abc" gives 3.
    for (i in 0 until length) {
        if (i == new.length) return new.length
        if (this[i] != new[i]) return i
    }
    return new.length
}

/**
 * Divides by the system-wide display density and truncates, so 300 at density 2.0 gives 150; px
 * multiplies instead.
 */
val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Fragment.showMessage(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/**
 * A space goes before indices 4, 6, 9 and 11, so "ABCDEFGHIJKL" becomes "ABCD EF GHI JK L".
 */
fun String.maskedText(): String {
    var newString = ""
    this.forEachIndexed { index, c ->
        if (index == 4 || index == 6 || index == 9 || index == 11)
            newString += " "
        newString += c
    }
    return newString
}

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * The Fragment variants use requireContext, which throws if the fragment is not attached.
 */
fun Fragment.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

fun FragmentActivity.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Activity.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getDrawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun Fragment.getDrawableCompat(drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(requireContext(), drawableRes)

fun FragmentActivity.getDrawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun Activity.getDrawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun View.visible(visible: Boolean) {
    // False maps to GONE, so the view gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun vibrate(context: Context) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(200);
}

fun Long.formattedMoney(showDecimal: Boolean = true, tiyinToSum: Boolean = true): String {
    // tiyinToSum treats the value as hundredths, so 150075 becomes 1500.75.
    val money = if (tiyinToSum) this.toDouble() / 100 else this.toDouble()
    return formatMoney(money, showDecimal)
}

fun Double.formattedMoney(showDecimal: Boolean = true): String {
    return formatMoney(this, showDecimal)
}

fun String.formattedMoney(showDecimal: Boolean = true): String {
    return formatMoney(this.toDouble(), showDecimal)
}

fun Float.formattedMoney(showDecimal: Boolean = true): String {
    return formatMoney(this.toDouble(), showDecimal)
}

fun Int.formattedMoney(showDecimal: Boolean = true): String {
    return formatMoney(this.toDouble(), showDecimal)
}

fun formatMoney(value: Double, showDecimal: Boolean): String {
    val decimalFormat = DecimalFormat("###,###,##0.00")
    decimalFormat.groupingSize = 3
    decimalFormat.minimumFractionDigits = 0
    // These are default-locale symbols with the grouping separator switched to a space; the
    // decimal separator stays the locale's.
    val otherSymbols = DecimalFormatSymbols()
    otherSymbols.groupingSeparator = ' '
    otherSymbols.decimalSeparator = decimalFormat.decimalFormatSymbols.decimalSeparator
    decimalFormat.decimalFormatSymbols = otherSymbols
    // This allows exactly 2 or 0 fraction digits, so 1234567.891 gives "1 234 567.89", or "1 234
    // 568" when rounded, where the decimal separator is a dot.
    decimalFormat.minimumFractionDigits = if (showDecimal) 2 else 0
    decimalFormat.maximumFractionDigits = if (showDecimal) 2 else 0
    return decimalFormat.format(value)
}

/**
 * Returns the platform status bar height in pixels, or 0 if that dimension is not found.
 */
fun View.getStatusBarHeight(): Int {
    var result = 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun String.formattedCardNumber(): String {
    // Each insert shifts later characters, so offsets 4, 9 and 14 turn "1234567812345678" into
    // "1234 5678 1234 5678"; other lengths are unchanged.
    if (length != 16) return this
    val builder = StringBuilder(this)
    builder.insert(4, " ")
    builder.insert(9, " ")
    builder.insert(14, " ")
    return builder.toString()
}
fun String.formattedCardNumberNew(): String {
    val builder = StringBuilder(this)
    // A 13-character value with "***" at positions 6 to 8 is widened to 16, so "123456***1234"
    // becomes "1234 56** **** 1234".
    if(length==13){
        val str = this.substring(6,9)
        if(str == "***")
            builder.replace(6,9,"******")
    }
    if (builder.length != 16) return this
    builder.insert(4, " ")
    builder.insert(9, " ")
    builder.insert(14, " ")
    return builder.toString()
}
fun String.formatToMaskedCardPan(): String {
    if (length != 16) return this
    val builder = StringBuilder(this)
    // Keeps only the last four characters, giving "•••• •••• •••• 5678".
    builder.replace(0, 12, "••••••••••••")
    builder.insert(4, " ")
    builder.insert(9, " ")
    builder.insert(14, " ")
    return builder.toString()
}

fun String.phoneFormat(): String {
    var text = this
    val numbers = replace("+", "")
    // The length is counted without "+". Nine digits get the "+998" prefix, and twelve digits lose
    // their first three before it, so "901234567" gives "+998 90 123 45 67"; other lengths return
    // the input unchanged.
    when (numbers.length) {
        9 -> {
            val f = numbers.substring(0, 2)
            val s = numbers.substring(2, 5)
            val t = numbers.substring(5, 7)
            val fo = numbers.substring(7, 9)
            text = "+998 $f $s $t $fo"
        }
        12 -> {
            val f = numbers.substring(3, 5)
            val s = numbers.substring(5, 8)
            val t = numbers.substring(8, 10)
            val fo = numbers.substring(10, 12)
            text = "+998 $f $s $t $fo"
        }
    }
    return text
}

fun String.cardExpireFormat(): String {
    var text = this
    // "0825" becomes "08 / 25"; other lengths are unchanged.
    if (this.length == 4) {
        val month = substring(0, 2)
        val year = substring(2, 4)
        text = "$month / $year"
    }
    return text
}

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

fun Throwable.userMessage(context: Context): String = when (this) {
    is HttpException -> when (code()) {
        304 -> context.getString(R.string.ex304)
        400 -> context.getString(R.string.ex400)
        401 -> {
            // Every 401 passed through here sends this broadcast, even if the same error is mapped
            // twice.
            context.sendBroadcast(Intent(Constants.UNAUTHORIZED))
            context.getString(R.string.ex401)
        }
        403 -> context.getString(R.string.ex403)
        404 -> context.getString(R.string.ex404)
        405 -> context.getString(R.string.ex405)
        406 -> context.getString(R.string.ex406)
        408 -> context.getString(R.string.ex408)
        409 -> context.getString(R.string.ex409)
        413 -> context.getString(R.string.ex413)
        429 -> context.getString(R.string.ex429)
        500 -> context.getString(R.string.ex500)
        else -> context.getString(R.string.exelse)
    }
    // ConnectException is an IOException, so it has to be checked first
    is ConnectException -> context.getString(R.string.connect_exception)
    is IOException -> context.getString(R.string.ioexception)
    is JsonSyntaxException -> context.getString(R.string.jsonsyntaxexception)
    else -> context.getString(R.string.ex_nothing)
}

fun LayoutInflater.inflater(id: Int): View = this.inflate(id, null, false)

/**
 * Passing this as the root gives the inflated view layout params for this parent even when it is
 * not attached.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun EditText.txt(): String = text.toString().trim()

fun Glide.roundedCorner(radius: Float) {
}
