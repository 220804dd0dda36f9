package tv.cyridor.voxetv.app

import android.content.Intent
import dagger.hilt.android.HiltAndroidApp
import tv.cyridor.voxetv.ui.activities.auth.AuthActivity

@HiltAndroidApp
class App : Hilt_App() {

    companion object {
        /**
         * Set in onCreate, so it is usable from anywhere once the application has started.
         */
        lateinit var INSTANCE: App
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
    }

    /**
     * Opens sign-in in a fresh task, so every screen of the signed-out user is closed. Callers clear
     * the stored user first.
     */
    fun logOut() {
        startActivity(
            AuthActivity.getNewIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
