package tv.cyridor.voxetv

/**
 * Receives what WebSocketManager's socket reports, on the main thread.
 */
interface MessageListener {
    fun onConnectSuccess()

    fun onConnectFailed()

    fun onClose()

    fun onMessage(text: String)
}
