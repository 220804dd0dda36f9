/*
 * Keeps the app's endpoint URLs, storage keys, language codes, REST path templates and error codes
 * in one object. The five URL values are worked out from the voxetv.server property once, when the
 * object is first used, so changing the property later has no effect. Relative paths in API are
 * joined to baseUrl, which is why every base value ends in a slash.
 */
package tv.cyridor.voxetv.utils

import java.text.SimpleDateFormat

object Constants {
    /**
     * The JVM system property voxetv.server (e.g. http://127.0.0.1:8080) points the URLs below at the
     * backend stand-in in stubs/server; without it they stay as given.
     */
    private val server: String? = System.getProperty("voxetv.server")?.trimEnd('/')
    val baseUrl = server?.let { "$it/v1/" } ?: "https://api.client.tvservice.example/v1/"
    val channelBaseUrl = server?.let { "$it/" } ?: "https://stream.tvservice.example/"
    val webSocketUrl = server?.let { "ws" + it.removePrefix("http") + "/ws/" } ?: "wss://ws.tvservice.example/ws/"
    val imageCdnUrl = server?.let { "$it/" } ?: "https://cdn.tvservice.example/"
    /**
     * Ends in "id=" so that the caller can append the session id directly.
     */
    val qrLoginUrl = server?.let { "$it/login/qrlogin?id=" } ?: "https://tvservice.example/login/qrlogin?id="

    // Splash screen duration
    const val splashDuration = 2300L

    // USER
    const val START_PHONE = "+998 "
    const val PASSCODE_TOKEN = "passcode_token"
    /**
     * Shares its name with API.REFRESH_TOKEN and ERROR_CODE.REFRESH_TOKEN, so uses inside those
     * objects need to be qualified.
     */
    const val REFRESH_TOKEN = "REFRESH_TOKEN"

    // APP LANGUAGE
    const val UZ = "uz"
    const val RU = "ru"
    const val EN = "en"

    const val UNAUTHORIZED = "UNAUTHORIZED"

    const val TOPIC = "QIWI"

    const val TYPE_VERIFICATION = "TYPE_VERIFICATION"
    const val PHONE = "phone"

    /**
     * No locale is passed, so the default locale applies.
     */
    val DATE_FORMAT = SimpleDateFormat("dd-MM-yyyy")

    // Platform ID
    const val androidPlatformId = "YOUR_ANDROID_PLATFORM_ID"
    const val androidTvPlatformId = "YOUR_ANDROID_TV_PLATFORM_ID"

    object API {
        // list api urls
        const val BANNER_LIST = "banner"
        const val CATEGORY = "category"
        const val CHANNEL = "channel"
        const val FEATURE_LIST = "featured-list"
        const val FAVORITES = "favorites-list"
        const val FAVORITES_SLUGS = "favorites-list-slugs"
        const val MOVIE_HISTORIES = "movie-history"
        const val MOVIES = "movie"
        const val MOVIES_BY_CATEGORY = "movie-by-category"
        /**
         * The {slug} and {season_number} placeholders are filled in for each request; EPISODE adds
         * {episode_number} in the same way.
         */
        const val SEASON = "season/{slug}/{season_number}"
        const val RELATED_MOVIES = "related-movie/{slug}"
        const val EPISODE = "season/{slug}/{season_number}/episode/{episode_number}"
        const val CHANNEL_LINK_DETAIL = "api/channel/"
        const val MOVIE = "movie/{slug}"
        const val STAFF_DETAIL = "staff/{slug}"

        // user api urls
        const val GENERATE_PASSCODE = "user/generate-passcode"
        const val VERIFY = "user/verify"
        const val USER_INFO = "user/user-info"
        const val REFRESH_TOKEN = "user/refresh-token"

        // authorization api urls
        const val QR_SESSION = "auth/qr-session"

        const val MOVIE_TRACK = "movie-track"
        const val REMOVE_FAVORITE = "favorites-list/{movie_slug}"
        const val REMOVE_SESSION = "user/sessions/{id}"

    }

    /**
     * Numeric codes that share their names with the string constants UNAUTHORIZED and
     * REFRESH_TOKEN above.
     */
    object ERROR_CODE {
        const val UNAUTHORIZED = 10
        const val REFRESH_TOKEN = 401
    }
}
