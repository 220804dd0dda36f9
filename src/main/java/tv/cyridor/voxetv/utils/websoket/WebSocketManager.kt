package tv.cyridor.voxetv.utils.websoket

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import tv.cyridor.voxetv.MessageListener

/**
 * One socket at a time: init() names the URL and listener, connect() opens it, close() ends it.
 * Callbacks are posted to the main thread.
 */
object WebSocketManager {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var url = ""
    private var listener: MessageListener? = null
    private var webSocket: WebSocket? = null

    fun init(url: String, listener: MessageListener) {
        this.url = url
        this.listener = listener
    }

    @Synchronized
    fun connect() {
        // A socket still open is closed first, so only the newest URL is listened to.
        webSocket?.close(1000, null)
        val request = Request.Builder().url(url).build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                mainHandler.post { listener?.onConnectSuccess() }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                mainHandler.post { listener?.onMessage(text) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                mainHandler.post { listener?.onClose() }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                mainHandler.post { listener?.onConnectFailed() }
            }
        })
    }

    /**
     * Sends a normal closure (code 1000); does nothing when no socket is open.
     */
    @Synchronized
    fun close() {
        webSocket?.close(1000, null)
        webSocket = null
    }
}
