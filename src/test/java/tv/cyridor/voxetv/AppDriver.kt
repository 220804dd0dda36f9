package tv.cyridor.voxetv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.utils.Constants

/**
 * Drives the app under Robolectric as a user would: the stub backend, the launcher activity, and
 * whatever each screen starts next.
 */
object AppDriver {
    /** Started once per test JVM; the app is pointed at it before Constants is read. */
    val server: StubServer by lazy {
        StubServer().also { System.setProperty("voxetv.server", it.start()) }
    }

    val prefs get() = Prefs(RuntimeEnvironment.getApplication())

    /** Starts the manifest's launcher activity, lets the splash run, returns the screen it opens. */
    fun start(): Activity {
        server
        val app = RuntimeEnvironment.getApplication()
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The splash waits in a paused lifecycle dispatcher, whose delay runs on real time.
        settle(Constants.splashDuration + 700)
        return next(splash)!!
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    /** The activity that [from] started last, launched; null when it started none. */
    fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { launch(it) }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets real and main-looper time pass together, so network answers arrive and are handled. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle(20)
        }
    }
}

/** POSTs a JSON body to the stub's API as the app would, with the stored access token if any. */
fun AppDriver.stubPost(path: String, body: String): com.google.gson.JsonObject {
    server
    val request = okhttp3.Request.Builder().url("${Constants.baseUrl}$path").post(with(okhttp3.RequestBody.Companion) {
        body.toRequestBody(with(okhttp3.MediaType.Companion) { "application/json".toMediaType() })
    })
    if (prefs.hasProfile) request.header("Authorization", prefs.accessToken)
    return okhttp3.OkHttpClient().newCall(request.build()).execute()
        .use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/**
 * Signs in by phone through the stub's API (generate-passcode, the "SMS" code, verify) and stores
 * the tokens in Prefs as VerificationFragment does, so the next start() opens MainActivity.
 */
fun AppDriver.signInByPhone(phone: String = "998901234567") {
    val passcode = stubPost("user/generate-passcode", """{"phone_number":"$phone"}""")["passcode_token"].asString
    val tokens = stubPost("user/verify", """{"phone_number":"$phone","code":"${server.smsCodeFor(phone)}","passcode_token":"$passcode"}""")
    prefs.accessToken = tokens["access_token"].asString
    prefs.refreshToken = tokens["refresh_token"].asString
}

/** Clicks the first leanback card on [activity]'s screen whose item matches, as the OK key would. */
fun AppDriver.clickCard(activity: Activity, match: (Any?) -> Boolean) {
    fun find(v: android.view.View): android.view.View? {
        if (v is androidx.recyclerview.widget.RecyclerView) for (i in 0 until v.childCount) {
            val holder = v.getChildViewHolder(v.getChildAt(i))
            if (holder is androidx.leanback.widget.ItemBridgeAdapter.ViewHolder && match(holder.item)) return holder.itemView
        }
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    find(activity.window.decorView)!!.performClick()
    settle(300)
}
