/*
 * Checks that launching with no stored access token opens AuthActivity, and that once prefs hold a
 * token the launch opens MainActivity.
 */
package tv.cyridor.voxetv

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.cyridor.voxetv.ui.activities.auth.AuthActivity
import tv.cyridor.voxetv.ui.activities.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashLeadsToSignInWithoutTokenAndToMainWithOne() {
        assertEquals(AuthActivity::class.java, AppDriver.start().javaClass)
        AppDriver.prefs.accessToken = "stored"
        assertEquals(MainActivity::class.java, AppDriver.start().javaClass)
    }
}
