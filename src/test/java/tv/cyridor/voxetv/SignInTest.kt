/*
 * Drives the sign-in screens under Robolectric. Each test starts the app through AppDriver, works
 * real views, lets AppDriver settle, and then checks the screen, the toast or the next activity.
 * The QR test reads the code off the shown bitmap with ZXing and confirms it over HTTP as a phone
 * would, so that two scans can be compared and an old one replayed. The phone tests type the
 * number one character at a time and read the SMS code back from AppDriver.server. The two tests
 * that complete sign-in then start the app again to check that the next launch opens MainActivity.
 */
package tv.cyridor.voxetv

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.cyridor.voxetv.ui.activities.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Twelve digits with the country code first. The phone test types only the last nine, but the
     * SMS lookup needs this full form.
     */
    private val phone = "998901234567"

    /** The sign-in screen, reached from the QR screen's button. */
    private fun phoneScreen(): Activity = AppDriver.start().also {
        AppDriver.settle()
        it.findViewById<View>(R.id.sign_in_button).performClick()
        AppDriver.settle(300)
    }

    /** Types at the cursor, one key at a time. */
    private fun type(field: EditText, text: String) = text.forEach { field.text.insert(field.selectionStart, it.toString()) }

    /** What a phone reads from the QR image. */
    private fun scan(activity: Activity): String {
        // The cast throws ClassCastException unless the QR view holds a BitmapDrawable.
        val bitmap = (activity.findViewById<ImageView>(R.id.qr_image).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Fills ARGB ints row by row, with a stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // PURE_BARCODE assumes an unrotated code with only a margin around it. If no code is
        // found, decode throws and the test fails.
        return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /** The phone confirms the scanned session. */
    private fun confirm(url: String) =
        OkHttpClient().newCall(Request.Builder().url("$url&phone=$phone").build()).execute().use { assertEquals(200, it.code) }

    @Test
    fun qrSignInReachesMainAndTheStoppedScreensSocketIsClosed() {
        val auth = AppDriver.start()
        val controller = AppDriver.controller!!
        AppDriver.settle()
        // Kept so that the test can later show that confirming a QR from a stopped screen leads
        // nowhere.
        val stale = scan(auth)
        // The phone screen stops the QR screen; Back shows a new QR.
        auth.findViewById<View>(R.id.sign_in_button).performClick()
        AppDriver.settle(300)
        auth.onBackPressed()
        AppDriver.settle()
        val qr = scan(auth)
        assertNotEquals(stale, qr)
        confirm(stale)
        AppDriver.settle()
        // Confirming the QR that was shown before the screen was stopped must not open any
        // activity.
        assertNull(shadowOf(auth).nextStartedActivity)
        // Leaving the app and coming back: the QR code shown still signs in.
        controller.pause().stop()
        AppDriver.settle(300)
        controller.restart().resume()
        AppDriver.settle(300)
        // The code is confirmed only after the stop and restart, so the screen must still be
        // waiting on that same session.
        confirm(qr)
        AppDriver.settle()
        assertEquals(MainActivity::class.java, AppDriver.next(auth)!!.javaClass)
        // The sign-in screen finishes itself, so Back from MainActivity does not return to it.
        assertTrue(auth.isFinishing)
        // A fresh launch now skips sign-in, which shows the tokens were kept.
        assertEquals(MainActivity::class.java, AppDriver.start().javaClass)
    }

    @Test
    fun phoneSignInWithWrongCodeThenRetryCodeThenRightCode() {
        val auth = phoneScreen()
        val field = auth.findViewById<EditText>(R.id.ed_phone_number)
        type(field, "901234567")
        assertEquals("+998 90 123 45 67", field.text.toString())
        auth.findViewById<View>(R.id.sign_in_button).performClick()
        AppDriver.settle()
        val code = auth.findViewById<EditText>(R.id.ed_otp_view)
        val first = AppDriver.server.smsCodeFor(phone)!!
        // Picks a code that cannot match the one sent: 111111 if the real code is 000000, and
        // 000000 otherwise.
        code.setText(if (first == "000000") "111111" else "000000")
        AppDriver.settle()
        // The wrong code is answered with the ex400 message as a toast.
        assertEquals(auth.getString(R.string.ex400), ShadowToast.getTextOfLatestToast())
        // The countdown ends; the label then asks for a new code and restarts it.
        AppDriver.idle(60_000)
        val retry = auth.findViewById<TextView>(R.id.retryCode)
        assertEquals(auth.getString(R.string.send_retry_code), retry.text.toString())
        // Focusable marks the label as clickable again. After the click it turns off until the new
        // countdown ends.
        assertTrue(retry.isFocusable)
        retry.performClick()
        AppDriver.settle()
        assertFalse(retry.isFocusable)
        val second = AppDriver.server.smsCodeFor(phone)!!
        // A new code was sent, and it differs from the first.
        assertNotEquals(first, second)
        code.setText(second)
        AppDriver.settle()
        assertEquals(MainActivity::class.java, AppDriver.next(auth)!!.javaClass)
        assertEquals(MainActivity::class.java, AppDriver.start().javaClass)
    }

    @Test
    fun shortPhoneNumberShowsErrorAndSendsNothing() {
        val auth = phoneScreen()
        // Eight local digits, one short of the nine the +998 format needs.
        type(auth.findViewById(R.id.ed_phone_number), "90123456")
        auth.findViewById<View>(R.id.sign_in_button).performClick()
        AppDriver.settle()
        assertEquals(auth.getString(R.string.invalid_phone), auth.findViewById<TextInputLayout>(R.id.tilPhoneNumber).error)
        // With no code field and no toast, the number never left the screen.
        assertNull(auth.findViewById(R.id.ed_otp_view))
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
