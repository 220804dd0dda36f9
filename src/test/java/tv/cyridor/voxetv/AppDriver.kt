package tv.cyridor.voxetv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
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

    /** The last launched activity's controller, to stop, restart or destroy it as the system would. */
    var controller: ActivityController<Activity>? = null

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().also { controller = it }.get()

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

/** Settles until [done] holds, for at most [ms]; returns whether it came to hold. */
fun AppDriver.until(ms: Long = 15000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (!done()) if (System.currentTimeMillis() < end) settle(100) else return false
    return true
}

/** The first view under [root], depth first, that matches; null when none does. */
fun AppDriver.view(root: android.view.View, match: (android.view.View) -> Boolean): android.view.View? {
    if (match(root)) return root
    if (root is android.view.ViewGroup) for (i in 0 until root.childCount) view(root.getChildAt(i), match)?.let { return it }
    return null
}

/** The first leanback card on [activity]'s screen whose item matches; null when none shows. */
fun AppDriver.card(activity: Activity, match: (Any?) -> Boolean) = view(activity.window.decorView) {
    val holder = (it.parent as? androidx.recyclerview.widget.RecyclerView)?.getChildViewHolder(it)
    holder is androidx.leanback.widget.ItemBridgeAdapter.ViewHolder && match(holder.item)
}

/** Clicks the first leanback card on [activity]'s screen whose item matches, waiting up to 15 s for it to show. */
fun AppDriver.clickCard(activity: Activity, match: (Any?) -> Boolean) {
    until { card(activity, match) != null }
    card(activity, match)!!.performClick()
    settle(300)
}

/** Clicks the view on [activity]'s screen that shows [text] (or the clickable view holding it). */
fun AppDriver.clickText(activity: Activity, text: String) {
    var v = view(activity.window.decorView) { it is android.widget.TextView && it.text.toString() == text }!!
    while (!v.hasOnClickListeners() && v.parent is android.view.View) v = v.parent as android.view.View
    v.performClick()
    settle(300)
}

/** Sends [method] [path] to the stub's API with [token], as another client of the account would; returns the status. */
fun AppDriver.api(method: String, path: String, token: String): Int = okhttp3.OkHttpClient().newCall(
    okhttp3.Request.Builder().url(System.getProperty("voxetv.server") + "/v1/" + path)
        .header("Authorization", token).method(method, null).build()
).execute().use { it.code }
