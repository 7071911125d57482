/*
 * Wraps the Java-WebSocket client so that each connection event (open, text or binary message,
 * close, error) is only written to the debug log through Logger. The class is open, so a subclass
 * can override these callbacks to act on the traffic.
 */
package com.fennetia.fu.services.socket

import com.orhanobut.logger.Logger
import java.net.URI
import java.nio.ByteBuffer
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake

open class JWebSocketClient : WebSocketClient {
    /**
     * This constructor passes the RFC 6455 draft explicitly, while the header-taking one passes
     * only the URI and headers to the superclass.
     */
    constructor(serverUri: URI) : super(serverUri, Draft_6455())

    constructor(serverUri: URI, httpHeaders: Map<String, String>) : super(
        serverUri,
        httpHeaders
    )

    override fun onOpen(handshakedata: ServerHandshake) {
        Logger.d(TAG, "连接成功,handshakedata$handshakedata")
    }

    override fun onMessage(message: String) {
        Logger.d(TAG, "收到消息:$message")
    }

    override fun onMessage(bytes: ByteBuffer) {
        Logger.d(TAG, "收到消息，Byte:$bytes")
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        Logger.d(TAG, "连接关闭,code:$code,reason:$reason,remote:$remote")
    }

    override fun onError(ex: Exception) {
        Logger.d(TAG, "连接出错,ex:$ex")
    }

    companion object {
        val TAG: String = "JWebSocketClient"
    }
}
