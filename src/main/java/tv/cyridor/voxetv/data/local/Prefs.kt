package tv.cyridor.voxetv.data.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tv.cyridor.voxetv.utils.Constants

/**
 * Every instance reads the same preferences file, so one built by hand sees what the injected one
 * wrote. Missing strings read as "".
 */
@Singleton
class Prefs @Inject constructor(@ApplicationContext context: Context) {
    private val prefs = context.getSharedPreferences("voxetv_prefs", Context.MODE_PRIVATE)

    var accessToken: String
        get() = prefs.getString(ACCESS_TOKEN, null) ?: ""
        set(value) = prefs.edit().putString(ACCESS_TOKEN, value).apply()

    var refreshToken: String
        get() = prefs.getString(REFRESH_TOKEN, null) ?: ""
        set(value) = prefs.edit().putString(REFRESH_TOKEN, value).apply()

    var sessionId: String
        get() = prefs.getString(SESSION_ID, null) ?: ""
        set(value) = prefs.edit().putString(SESSION_ID, value).apply()

    /**
     * One of Constants.UZ, RU or EN; Uzbek until the user picks another.
     */
    var language: String
        get() = prefs.getString(LANGUAGE, null) ?: Constants.UZ
        set(value) = prefs.edit().putString(LANGUAGE, value).apply()

    // A user is signed in while an access token is stored
    val hasProfile: Boolean
        get() = accessToken.isNotEmpty()

    /**
     * Removes the tokens and the session id; the chosen language stays.
     */
    fun clearUserData() {
        prefs.edit().remove(ACCESS_TOKEN).remove(REFRESH_TOKEN).remove(SESSION_ID).apply()
    }

    companion object {
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val SESSION_ID = "SESSION_ID"
        private const val LANGUAGE = "LANGUAGE"
    }
}
