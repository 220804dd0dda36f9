// Stand-in for the app's backend, which can't be had here. It serves every ApiService call, the
// QR sign-in websocket, channel links, HLS playlists and placeholder images on 127.0.0.1 from
// stubs/server/catalogue.json, and keeps codes, tokens, sessions, favourites and history in memory.
// Run the app with -Dvoxetv.server=<the URL start() returns> to point it here.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StubServer(catalogue: File = File("stubs/server/catalogue.json")) {
    private val gson = Gson()
    private val data = JsonParser.parseString(catalogue.readText()).asJsonObject
    private val server = MockWebServer()
    private val random = SecureRandom()
    private var base = ""

    private class User(val id: String, val phone: String, val createdAt: String) {
        val favourites = LinkedHashSet<String>()            // movie slugs, oldest first
        val tracks = LinkedHashMap<String, JsonObject>()    // movie slug -> last movie-track body, oldest first
        val positions = HashMap<String, Long>()             // "slug/season/episode" -> seconds
    }
    private class Session(val id: String, val user: User) {
        var access = ""; var accessExpires = 0L; var refresh = ""; var refreshExpires = 0L
        val earlier = HashMap<String, Long>()                // access tokens a refresh replaced -> their expiry
    }
    private class Passcode(val phone: String, val code: String, val expires: Long)
    private class QrSession(var socket: WebSocket? = null, var tokens: String? = null)

    private val users = HashMap<String, User>()
    private val sessions = LinkedHashMap<String, Session>()
    private val passcodes = HashMap<String, Passcode>()
    private val smsCodes = HashMap<String, String>()
    private val qrSessions = HashMap<String, QrSession>()
    private var counter = 0

    /** Media path (e.g. /hls/the-long-road) -> length in seconds, for every stream in the data. */
    private val streams = HashMap<String, Long>().apply {
        for (f in films()) {
            f.str("video")?.let { put(it.substringBeforeLast('/'), f.long("duration")) }
            f.str("trailer")?.let { put(it.substringBeforeLast('/'), f.long("trailer_duration")) }
            for (s in f.list("seasons")) {
                s.str("trailer")?.let { put(it.substringBeforeLast('/'), f.long("trailer_duration")) }
                for (e in s.list("episodes")) put(e.str("video")!!.substringBeforeLast('/'), e.long("duration"))
            }
        }
        for (c in data.list("channels")) put(c.str("stream")!!.substringBeforeLast('/'), 24L)
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL, e.g. http://127.0.0.1:8080. */
    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@StubServer) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        base = "http://127.0.0.1:${server.port}"
        return base
    }

    fun shutdown() = server.shutdown()

    /** The last code "sent by SMS" to this phone (any format; digits are compared), or null. */
    @Synchronized fun smsCodeFor(phone: String): String? = smsCodes[digits(phone)]

    /** Makes every access token stale, as if an hour had passed; refresh tokens stay valid. */
    @Synchronized fun expireAccessTokens() = sessions.values.forEach { it.accessExpires = 0; it.earlier.clear() }

    /** API paths (after /v1/) that answer 500, as a backend in trouble would; tests fill it. */
    val failing: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

    /** Method, path and query of every request received, oldest first, as tests check what the app sent. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    // ---- routing ----

    private fun handle(req: RecordedRequest): MockResponse {
        val url = req.requestUrl ?: return error(404, "Not found")
        requests.add("${req.method} ${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""}")
        val seg = url.pathSegments.filter { it.isNotEmpty() }
        return when {
            seg.firstOrNull() == "v1" -> api(req.method ?: "GET", seg.drop(1), url, req)
            seg.size == 3 && seg[0] == "api" && seg[1] == "channel" -> channelLink(seg[2])
            seg.size == 2 && seg[0] == "ws" -> webSocket(seg[1])
            seg == listOf("login", "qrlogin") -> confirmQr(url.queryParameter("id"), url.queryParameter("phone"))
            seg.size == 3 && seg[0] == "hls" -> media("/hls/${seg[1]}", seg[2])
            seg.size == 2 && seg[0] == "img" && seg[1].endsWith(".png") ->
                MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(Media.png(seg[1])))
            else -> error(404, "Not found")
        }
    }

    private fun api(method: String, seg: List<String>, url: HttpUrl, req: RecordedRequest): MockResponse {
        val path = seg.joinToString("/")
        if (path in failing) return error(500, "Server error")
        if (method == "POST" && path in setOf("user/generate-passcode", "user/verify", "user/refresh-token", "auth/qr-session")) {
            val body = runCatching { JsonParser.parseString(req.body.readUtf8()).asJsonObject }.getOrNull()
                ?: return error(400, "Bad request body")
            return when (path) {
                "user/generate-passcode" -> generatePasscode(body)
                "user/verify" -> verify(body)
                "user/refresh-token" -> refreshToken(body)
                else -> newQrSession()
            }
        }
        // A token that is sent must be live; a missing one is fine for the catalogue only.
        val token = req.getHeader("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        val session = sessions.values.find { token.isNotEmpty() && (it.access == token && it.accessExpires > now() || (it.earlier[token] ?: 0) > now()) }
        if (token.isNotEmpty() && session == null) return error(401, "Unauthorized")
        val user = session?.user
        fun mine(block: (Session) -> MockResponse) = if (session == null) error(401, "Unauthorized") else block(session)
        fun body() = runCatching { JsonParser.parseString(req.body.readUtf8()).asJsonObject }.getOrNull() ?: JsonObject()
        return when {
            method == "GET" && path == "user/user-info" -> mine { userInfo(it) }
            method == "DELETE" && seg.size == 3 && path.startsWith("user/sessions/") -> mine { removeSession(it, seg[2]) }
            method == "POST" && path == "favorites-list" -> mine { addFavourite(it.user, body()) }
            method == "GET" && path == "favorites-list" ->
                mine { s -> page(url, s.user.favourites.reversed().mapNotNull { film(it) }.map { movie(it) }) }
            method == "GET" && path == "favorites-list-slugs" ->
                mine { s -> json(JsonObject().apply { add("movies", tree(s.user.favourites.reversed())) }) }
            method == "DELETE" && seg.size == 2 && seg[0] == "favorites-list" -> mine { s ->
                if (s.user.favourites.remove(seg[1])) json(obj("movie_slug" to seg[1], "success" to true)) else error(404, "Not in favourites")
            }
            method == "POST" && path == "movie-track" -> mine { track(it.user, body()) }
            method == "GET" && path == "movie-history" -> mine { history(it.user, url) }
            method != "GET" -> error(405, "Method not allowed")
            path == "banner" -> page(url, data.list("banners").mapNotNull { b -> film(b.str("movie")!!)?.let { banner(b, it) } }, withPage = true)
            path == "category" -> page(url, data.list("categories").map { c ->
                c.deepCopy().apply { c.str("icon")?.let { addProperty("icon", abs(it)) } }
            })
            path == "featured-list" -> page(url, data.list("featured").map { feature(it) })
            path == "channel" -> page(url, data.list("channels").map { channel(it) })
            path == "movie" -> {
                val category = url.queryParameter("category")?.takeIf { it.isNotEmpty() }
                val search = url.queryParameter("search")?.trim()?.lowercase().orEmpty()
                page(url, films().filter {
                    (category == null || it.str("category") == category) &&
                        (search.isEmpty() || it.str("title")!!.lowercase().contains(search) || it.str("description")!!.lowercase().contains(search))
                }.map { movie(it) })
            }
            path == "movie-by-category" -> moviesByCategory(url.queryParameter("category")?.takeIf { it.isNotEmpty() })
            seg.size == 2 && seg[0] == "movie" -> film(seg[1])?.let { json(detail(it, user)) } ?: error(404, "Movie not found")
            seg.size == 2 && seg[0] == "related-movie" -> related(seg[1], url)
            seg.size == 2 && seg[0] == "staff" -> data.list("staff").find { it.str("slug") == seg[1] }?.let { json(staff(it)) }
                ?: error(404, "Staff not found")
            seg.size == 3 && seg[0] == "season" -> season(seg[1], seg[2].toIntOrNull())?.let { (f, s) -> json(seasonJson(f, s, user)) }
                ?: error(404, "Season not found")
            seg.size == 5 && seg[0] == "season" && seg[3] == "episode" -> season(seg[1], seg[2].toIntOrNull())?.let { (f, s) ->
                s.list("episodes").find { it.int("episode_number") == seg[4].toIntOrNull() }?.let { json(episode(f, s, it, user)) }
            } ?: error(404, "Episode not found")
            else -> error(404, "Not found")
        }
    }

    // ---- sign-in ----

    private fun generatePasscode(body: JsonObject): MockResponse {
        val phone = digits(body.str("phone_number").orEmpty())
        if (phone.length != 12) return error(400, "Invalid phone number")
        val token = newToken()
        val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
        passcodes[token] = Passcode(phone, code, now() + 120)
        smsCodes[phone] = code
        println("[stub sms] to +$phone: your code is $code")
        return json(obj("allow_register" to true, "expires_at" to now() + 120, "passcode_token" to token, "success" to true))
    }

    private fun verify(body: JsonObject): MockResponse {
        val token = body.str("passcode_token").orEmpty()
        val passcode = passcodes[token]
        if (passcode == null || passcode.expires < now() || passcode.phone != digits(body.str("phone_number").orEmpty()) ||
            passcode.code != body.str("code")?.trim()) return error(400, "Wrong code")
        passcodes.remove(token)
        return json(tokens(newSession(passcode.phone)))
    }

    private fun refreshToken(body: JsonObject): MockResponse {
        val token = body.str("refresh_token").orEmpty()
        val session = sessions.values.find { token.isNotEmpty() && it.refresh == token && it.refreshExpires > now() }
            ?: return error(401, "Invalid refresh token")
        return json(tokens(session))
    }

    private fun newQrSession(): MockResponse {
        val id = newToken().take(16)
        qrSessions[id] = QrSession()
        return json(obj("id" to id))
    }

    private fun webSocket(id: String): MockResponse {
        val qr = qrSessions[id] ?: return error(404, "Unknown session")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(this@StubServer) {
                qr.socket = webSocket
                qr.tokens?.let { webSocket.send(it) }
                Unit
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
        })
    }

    /** What the phone does after scanning: confirms the QR session, whose socket then gets the tokens. */
    private fun confirmQr(id: String?, phone: String?): MockResponse {
        val qr = qrSessions[id.orEmpty()] ?: return error(404, "Unknown session")
        if (qr.tokens != null) return error(409, "Already confirmed")
        val tokens = gson.toJson(tokens(newSession(digits(phone ?: "998900000000"))))
        qr.tokens = tokens
        qr.socket?.send(tokens)
        return json(obj("success" to true))
    }

    private fun newSession(phone: String): Session {
        val user = users.getOrPut(phone) { User("user-${++counter}", phone, stamp()) }
        return Session("session-${++counter}", user).also { sessions[it.id] = it }
    }

    /**
     * New access and refresh tokens for the session; the old refresh token goes stale, the old access
     * token stays valid until it expires (as a signed token would), so calls already sent with it pass.
     */
    private fun tokens(s: Session): JsonObject {
        if (s.access.isNotEmpty()) s.earlier[s.access] = s.accessExpires
        s.access = newToken(); s.accessExpires = now() + 3600
        s.refresh = newToken(); s.refreshExpires = now() + 30 * 86400
        return obj("access_token" to s.access, "access_token_expires_at" to s.accessExpires,
            "refresh_token" to s.refresh, "refresh_token_expires_at" to s.refreshExpires, "success" to true)
    }

    private fun userInfo(s: Session) = json(obj(
        "active" to true, "created_at" to s.user.createdAt, "fullname" to "User ${s.user.phone.takeLast(4)}", "id" to s.user.id,
        "phone_number" to "+${s.user.phone}", "profile_photo" to abs("/img/${s.user.id}-photo.png"),
        "session_id" to s.id, "updated_at" to s.user.createdAt,
    ))

    private fun removeSession(s: Session, id: String): MockResponse {
        if (sessions[id]?.user !== s.user) return error(404, "Session not found")
        sessions.remove(id)
        return json(obj("id" to id))
    }

    // ---- per user ----

    private fun addFavourite(user: User, body: JsonObject): MockResponse {
        val slug = body.str("movie_slug").orEmpty()
        if (film(slug) == null) return error(404, "Movie not found")
        user.favourites.remove(slug); user.favourites.add(slug)
        return json(obj("movie_slug" to slug))
    }

    private fun track(user: User, body: JsonObject): MockResponse {
        val slug = body.str("movie_slug").orEmpty()
        if (film(slug) == null) return error(404, "Movie not found")
        user.tracks.remove(slug); user.tracks[slug] = body
        user.positions["$slug/${body.int("season_number")}/${body.int("episode_number")}"] = body.long("duration")
        return json(obj("id" to "track-${++counter}"))
    }

    private fun history(user: User, url: HttpUrl) = page(url, user.tracks.entries.reversed().map { (slug, t) ->
        val f = film(slug)!!
        val episode = f.list("seasons").find { it.int("season_number") == t.int("season_number") }
            ?.list("episodes")?.find { it.int("episode_number") == t.int("episode_number") }
        obj("duration" to t.long("duration"), "episode_number" to t.int("episode_number"),
            "full_duration" to (episode ?: f).long("duration"), "movie" to movie(f), "season_number" to t.int("season_number"))
    })

    // ---- catalogue ----

    private fun films() = data.list("films")
    private fun film(slug: String) = films().find { it.str("slug") == slug }
    /** No purchases in the stand-in: only free titles are watchable. */
    private fun access(f: JsonObject) = f.str("type") == "free"
    private fun season(slug: String, n: Int?) = film(slug)?.let { f -> f.list("seasons").find { it.int("season_number") == n }?.let { f to it } }

    private fun genres(f: JsonObject, key: String) = f.strings(key).mapNotNull { g ->
        data.list("genres").find { it.str("slug") == g }
    }

    private fun video(id: String, path: String?, seconds: Long, thumbnail: String?, link: Boolean) = obj(
        "duration" to seconds, "file_id" to id, "file_name" to if (link) abs(path) else null, "height" to 720, "id" to id,
        "stage" to "ready", "status" to "active", "thumbnail" to abs(thumbnail), "type" to "hls", "width" to 1280,
    )

    private fun trailers(f: JsonObject, path: String?) = listOfNotNull(path?.let {
        video("${f.str("id")}-trailer", it, f.long("trailer_duration"), f.str("thumbnail"), true)
    })

    private fun images(f: JsonObject) = obj(
        "poster" to f.str("poster").let { obj("max" to abs(it), "min" to abs(it), "avg" to abs(it)) },
        "thumbnail" to f.str("thumbnail").let { obj("max" to abs(it), "min" to abs(it), "avg" to abs(it)) },
    )

    private fun categoryOf(f: JsonObject) = data.list("categories").find { it.str("slug") == f.str("category") }
        ?.let { obj("name" to it.str("name"), "slug" to it.str("slug")) }

    /** A list entry (feature.Movie). */
    private fun movie(f: JsonObject) = obj(
        "age_group" to f.int("age_group"), "category" to categoryOf(f), "country" to f["country"], "description" to f.str("description"),
        "duration" to f.long("duration"), "genre" to genres(f, "genre"), "id" to f.str("id"), "is_serial" to f.bool("is_serial"),
        "lang" to f.str("lang"), "logo" to abs(f.str("logo")), "poster" to abs(f.str("poster")), "rating" to f["rating"],
        "release_year_end" to f.int("release_year_end"), "release_year_start" to f.int("release_year_start"), "resource" to "stub",
        "season_count" to f.list("seasons").size, "slug" to f.str("slug"), "title" to f.str("title"),
        "trailers" to trailers(f, f.str("trailer")), "type" to f.str("type"), "images" to images(f),
        "file" to f.str("video")?.let { video("${f.str("id")}-file", it, f.long("duration"), f.str("thumbnail"), access(f)) },
    )

    /** movie/{slug}: duration is the user's resume point in seconds, last the serial's last tracked episode. */
    private fun detail(f: JsonObject, user: User?) = movie(f).apply {
        val slug = f.str("slug")!!
        val last = user?.tracks?.get(slug)
        addProperty("access", access(f))
        addProperty("duration", user?.positions?.get("$slug/0/0") ?: 0L)
        add("banner", obj("poster" to abs(f.str("banner")), "thumbnail" to abs(f.str("thumbnail"))))
        add("last", if (f.bool("is_serial") && last != null)
            obj("episode_number" to last.int("episode_number"), "season_number" to last.int("season_number")) else null)
        add("platform", obj("android" to true, "ios" to true, "tv" to true, "web" to true))
        add("platform_rating", tree(listOf(obj("name" to "IMDb", "rating" to f["rating"]))))
        add("reviews_count", obj("count" to 12, "rate" to 4))
        add("staff", tree(f.list("staff").mapNotNull { ref ->
            data.list("staff").find { it.str("slug") == ref.str("slug") }?.let { s ->
                obj("first_name" to s.str("first_name"), "image" to abs(s.str("image")), "last_name" to s.str("last_name"), "slug" to s.str("slug"),
                    "position" to s.list("positions").find { it.str("slug") == ref.str("position") })
            }
        }))
        add("status_action", JsonArray())
        for (k in listOf("created_at", "updated_at", "keywords", "plot", "pricing", "rank", "slogan", "views")) f[k]?.let { add(k, it) }
    }

    private fun seasonJson(f: JsonObject, s: JsonObject, user: User?) = obj(
        "attributes" to JsonArray(), "created_at" to f.str("created_at"), "id" to s.str("id"), "lang" to f.str("lang"),
        "movie_slug" to f.str("slug"), "plot" to s.str("plot"), "poster" to abs(s.str("poster")),
        "release_year_end" to s.int("release_year_end"), "release_year_start" to s.int("release_year_start"),
        "season_number" to s.int("season_number"), "slug" to "${f.str("slug")}-season-${s.int("season_number")}", "status" to "active",
        "status_action" to JsonArray(), "title" to s.str("title"), "trailers" to trailers(f, s.str("trailer")),
        "updated_at" to f.str("updated_at"), "views" to f.int("views"),
        "episodes" to s.list("episodes").map { episode(f, s, it, user) },
    )

    /** duration is the user's resume point in seconds; file.duration is the episode's length. */
    private fun episode(f: JsonObject, s: JsonObject, e: JsonObject, user: User?) = obj(
        "attributes" to JsonArray(), "duration" to (user?.positions?.get("${f.str("slug")}/${s.int("season_number")}/${e.int("episode_number")}") ?: 0L),
        "episode_number" to e.int("episode_number"), "file" to video(e.str("id")!!, e.str("video"), e.long("duration"), e.str("thumbnail"), access(f)),
        "genres" to genres(f, "genre"), "id" to e.str("id"), "plot" to e.str("plot"), "status" to "active",
        "status_action" to JsonArray(), "title" to e.str("title"),
    )

    private fun moviesByCategory(category: String?): MockResponse {
        val inCategory = films().filter { category == null || it.str("category") == category }
        val rows = data.list("genres").mapNotNull { g ->
            inCategory.filter { f -> genres(f, "genre").any { it.str("slug") == g.str("slug") } }.takeIf { it.isNotEmpty() }
                ?.let { obj("genre" to g, "count" to it.size, "movies" to it.map { f -> movie(f) }) }
        }
        return json(obj("count" to rows.size, "objects" to rows))
    }

    private fun related(slug: String, url: HttpUrl): MockResponse {
        val f = film(slug) ?: return error(404, "Movie not found")
        val mine = genres(f, "genre").map { it.str("slug") }.toSet()
        val others = films().filter { it.str("slug") != slug }
            .map { o -> o to genres(o, "genre").count { it.str("slug") in mine } }
            .filter { it.second > 0 || it.first.str("category") == f.str("category") }
            .sortedByDescending { it.second }.map { movie(it.first) }
        return page(url, others)
    }

    private fun banner(b: JsonObject, f: JsonObject) = obj(
        "banner" to abs(f.str("banner")), "created_at" to b.str("created_at"), "description" to f.str("description"),
        "duration" to f.long("duration"), "genre" to genres(f, "genre"), "id" to b.str("id"),
        "image" to obj("horizontal" to abs(f.str("banner")), "vertical" to abs(f.str("poster"))), "logo" to abs(f.str("logo")),
        "platform_rating" to listOf(obj("name" to "IMDb", "rating" to f["rating"])),
        "release_year_end" to f.int("release_year_end"), "release_year_start" to f.int("release_year_start"),
        "slug" to f.str("slug"), "title" to f.str("title"), "trailer" to (f.str("trailer") != null),
        "trailer_url" to abs(f.str("trailer")), "updated_at" to b.str("updated_at"),
    )

    private fun feature(l: JsonObject) = obj(
        "active" to true, "attributes" to JsonArray(), "created_at" to l.str("created_at"), "description" to l.str("description"),
        "gradient" to l["gradient"], "id" to l.str("id"), "lang" to "uz",
        "movies" to l.strings("movies").mapNotNull { film(it) }.map { movie(it) }, "order" to l.int("order"),
        "platform" to obj("android" to true, "ios" to true, "tv" to true, "web" to true), "slug" to l.str("slug"),
        "status" to "active", "status_action" to JsonArray(), "title" to l.str("title"), "type" to l.str("type"),
        "updated_at" to l.str("updated_at"),
    )

    private fun channel(c: JsonObject) = c.deepCopy().apply {
        remove("stream")
        addProperty("channel_logo", abs(c.str("channel_logo")))
        add("status_action", JsonArray())
    }

    private fun channelLink(slug: String) = data.list("channels").find { it.str("slug") == slug }
        ?.let { json(obj("link" to abs(it.str("stream")))) } ?: error(404, "Channel not found")

    private fun staff(s: JsonObject) = s.deepCopy().apply {
        addProperty("image", abs(s.str("image")))
        addProperty("lang", "uz"); addProperty("status", "active"); add("status_action", JsonArray())
        addProperty("created_at", "2024-01-01T10:00:00Z"); addProperty("updated_at", "2024-01-01T10:00:00Z")
    }

    private fun media(stream: String, file: String): MockResponse {
        val seconds = streams[stream] ?: return error(404, "Not found")
        val playlist = "application/vnd.apple.mpegurl"
        return when {
            file == "master.m3u8" -> MockResponse().setHeader("Content-Type", playlist).setBody(Media.master())
            file.endsWith(".m3u8") -> Media.media(file.removeSuffix(".m3u8"), seconds)
                ?.let { MockResponse().setHeader("Content-Type", playlist).setBody(it) } ?: error(404, "Not found")
            file.endsWith(".ts") -> MockResponse().setHeader("Content-Type", "video/mp2t").setBody(Buffer().write(Media.segment))
            file.endsWith(".vtt") -> MockResponse().setHeader("Content-Type", "text/vtt").setBody(Media.cue)
            else -> error(404, "Not found")
        }
    }

    // ---- helpers ----

    private fun page(url: HttpUrl, items: List<JsonElement>, withPage: Boolean = false): MockResponse {
        val limit = url.queryParameter("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = url.queryParameter("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        return json(obj("count" to items.size, "objects" to items.drop((page - 1) * limit).take(limit), "page" to if (withPage) page else null))
    }

    private fun json(body: JsonElement) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))
    private fun error(code: Int, message: String) = json(obj("message" to message, "success" to false)).setResponseCode(code)
    private fun tree(value: Any?): JsonElement = value as? JsonElement ?: gson.toJsonTree(value)
    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { for ((k, v) in pairs) if (v != null) add(k, tree(v)) }
    private fun abs(path: String?) = path?.let { if (it.startsWith("/")) base + it else it }
    private fun digits(phone: String) = phone.filter { it.isDigit() }
    private fun newToken() = ByteArray(20).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun now() = System.currentTimeMillis() / 1000
    private fun stamp() = java.time.Instant.now().toString()

    private fun JsonObject.list(key: String): List<JsonObject> = getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()
    private fun JsonObject.strings(key: String): List<String> = getAsJsonArray(key)?.map { it.asString } ?: emptyList()
    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.int(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    private fun JsonObject.long(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asLong ?: 0L
    private fun JsonObject.bool(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
}

/** Starts the stand-in on 127.0.0.1 (port from the first argument, default 8080) and blocks. */
fun main(args: Array<String>) {
    val server = StubServer(File(args.getOrNull(1) ?: "stubs/server/catalogue.json"))
    val url = server.start(args.getOrNull(0)?.toInt() ?: 8080)
    println("Backend stand-in on $url")
    println("Run the app with -Dvoxetv.server=$url")
    println("Confirm a QR sign-in with: curl '$url/login/qrlogin?id=<session id>&phone=998901234567'")
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    CountDownLatch(1).await()
}
