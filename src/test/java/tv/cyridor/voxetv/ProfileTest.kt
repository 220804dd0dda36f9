/*
 * Covers the profile screen: personal data, the language choice, logout, and how expired or ended
 * sessions are handled. Tests sign in through AppDriver and open Profile with openProfile. That
 * helper waits until a user-info request shows up among those the stub server logged after the
 * click. The activity each button starts is then followed with AppDriver.next. requests is the
 * server's log of request lines, and assertions match on method and path text such as POST
 * /v1/user/refresh-token.
 */
package tv.cyridor.voxetv

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.cyridor.voxetv.data.models.channels.Channel
import tv.cyridor.voxetv.ui.activities.auth.AuthActivity
import tv.cyridor.voxetv.ui.activities.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A getter, so every use reads the server's log as it is at that moment.
     */
    private val requests get() = AppDriver.server.requests

    /** The menu's Profile item on [main] (MainActivity), once user-info has answered. */
    private fun openProfile(main: Activity): Activity {
        // Counting the log before the click lets the wait skip user-info calls made earlier, such
        // as those from home.
        val asked = requests.size
        main.findViewById<View>(R.id.cllProfileView).performClick()
        AppDriver.until { requests.drop(asked).any { "user-info" in it } }
        AppDriver.settle(300)
        return main
    }

    /**
     * The text of the TextView with that id in activity.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The titles of the actions in the dialog's first fragment, which must be a
     * GuidedStepSupportFragment.
     */
    private fun actions(dialog: Activity) =
        ((dialog as FragmentActivity).supportFragmentManager.fragments[0] as GuidedStepSupportFragment).actions.map { it.title }

    @Test
    fun personalDataShowsTheUsersNameAndPhone() {
        AppDriver.signInByPhone("998901234567")
        val main = openProfile(AppDriver.start())
        main.findViewById<View>(R.id.personal_data_btn).performClick()
        val detail = AppDriver.next(main)!!
        // The name fills in after a request, so the test waits until it is non-empty before
        // comparing.
        AppDriver.until { shown(detail, R.id.full_name).isNotEmpty() }
        // The expected name ends in the phone's last four digits, 4567, and the phone number shows
        // with a leading plus.
        assertEquals("User 4567", shown(detail, R.id.full_name))
        assertEquals("+998901234567", shown(detail, R.id.phone_number))
    }

    @Test
    fun aLanguagePickIsSavedShownAndSent() {
        AppDriver.signInByPhone()
        val main = openProfile(AppDriver.start())
        main.findViewById<View>(R.id.language_btn).performClick()
        // Peeked, not popped, so AppDriver.next can still take the dialog, while request keeps the
        // request code for receiveResult below.
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val dialog = AppDriver.next(main)!!
        assertEquals(listOf(R.string.uzbek, R.string.russian, R.string.english).map { dialog.getString(it) }, actions(dialog))
        AppDriver.clickText(dialog, dialog.getString(R.string.russian))
        // The pick is stored in prefs as the code ru before any result is handed back.
        assertEquals("ru", AppDriver.prefs.language)
        // The dialog's answer goes back to the profile, which recreates the main screen.
        shadowOf(main).receiveResult(request.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        AppDriver.settle(500)
        // The main screen is found again among the resumed activities; single fails unless exactly
        // one MainActivity is resumed.
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .single { it is MainActivity }
        openProfile(again)
        // The language button's label now shows in Russian.
        assertEquals("Язык", shown(again, R.id.language_btn))
        // The latest user-info request ends with lang=ru, so the pick is sent to the server.
        assertTrue(requests.last { "user-info" in it }.endsWith("lang=ru"))
        again.findViewById<View>(R.id.language_btn).performClick()
        // When the dialog opens again, the saved language is listed first.
        assertEquals(dialog.getString(R.string.russian), actions(AppDriver.next(again)!!).first())
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndOpensSignIn() {
        AppDriver.signInByPhone()
        val main = openProfile(AppDriver.start())
        val token = AppDriver.prefs.accessToken
        main.findViewById<View>(R.id.logout_btn).performClick()
        val no = AppDriver.next(main)!!
        // Choosing No closes the dialog and keeps the profile.
        AppDriver.clickText(no, no.getString(R.string.no))
        assertTrue(no.isFinishing && AppDriver.prefs.hasProfile)
        main.findViewById<View>(R.id.logout_btn).performClick()
        val ok = AppDriver.next(main)!!
        AppDriver.clickText(ok, ok.getString(R.string.ok))
        // Waits until the profile is cleared after OK.
        AppDriver.until { !AppDriver.prefs.hasProfile }
        // The session path starts with session-, the form the server gives session ids.
        assertTrue(requests.any { it.startsWith("DELETE /v1/user/sessions/session-") })
        // The token saved before logout is now refused with 401.
        assertEquals(401, AppDriver.api("GET", "user/user-info", token))
        assertEquals(AuthActivity::class.java, AppDriver.next(ok)!!.javaClass)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndARefusedRefreshSignsOut() {
        AppDriver.signInByPhone()
        val token = AppDriver.prefs.accessToken
        // Every access token issued so far now counts as expired, so home's first calls are
        // refused.
        AppDriver.server.expireAccessTokens()
        val main = AppDriver.start()
        // Home's calls all answer 401 at once; each is repeated after a refresh, so its rows show.
        assertTrue(AppDriver.until { AppDriver.card(main) { it is Channel } != null })
        // The saved token changed, and a refresh-token request was posted.
        assertTrue(token != AppDriver.prefs.accessToken && requests.any { it.startsWith("POST /v1/user/refresh-token") })
        // The session is ended from another device: its token and the refresh are refused.
        openProfile(main)
        // The session is deleted straight through the API with the current token, and the server
        // answers 200.
        assertEquals(200, AppDriver.api("DELETE", "user/sessions/" + AppDriver.prefs.sessionId, AppDriver.prefs.accessToken))
        main.findViewById<View>(R.id.cllHomeView).performClick()
        // The sign-in screen is looked for on the application's shadow, not on main's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppDriver.until { app.peekNextStartedActivity() != null }
        // The profile is cleared before AuthActivity's intent is checked.
        assertFalse(AppDriver.prefs.hasProfile)
        assertEquals(AuthActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
