/*
 * Shows the splash layout for Constants.splashDuration, then opens MainActivity when Prefs reports
 * a profile and AuthActivity otherwise. The locale is set before the layout is inflated.
 */
package tv.cyridor.voxetv.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.ui.activities.auth.AuthActivity
import tv.cyridor.voxetv.ui.activities.main.MainActivity
import tv.cyridor.voxetv.utils.Constants
import tv.cyridor.voxetv.utils.system.LocaleHelper

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    @Inject lateinit var pref: Prefs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LocaleHelper.setLocale(this)
        setContentView(R.layout.activity_splash)
        // lifecycleScope is cancelled when the activity is destroyed, so leaving during the delay
        // skips navigation.
        lifecycleScope.launchWhenCreated {
            delay(Constants.splashDuration)
            navigate()
        }
    }

    private fun navigate() {
        if (pref.hasProfile) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, AuthActivity::class.java))
        }
        // Removes the splash from the back stack, so Back on the next screen does not return here.
        finish()
    }
}
