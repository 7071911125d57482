/*
 * Runs one shared controller that starts and binds WebSocketService and keeps the service
 * reference it gets back from the binder. It also runs a Handler loop that fires every
 * HEART_BEAT_RATE milliseconds. startWebSocketService must run first, because mWebSocketService
 * stays null until onServiceConnected fires, and until then sendMsg and stopForNotify do nothing.
 * stopWebSocketService cancels the loop, unbinds and stops the service.
 */
package com.fennetia.fu.services.socket

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log
import org.json.JSONException
import org.json.JSONObject

class JWebSocketControl private constructor() {
    var mWebSocketService: WebSocketService? = null
    /**
     * The no-argument Handler attaches to the Looper of the thread that first touches instance, so
     * that thread must have one, and the loop runs there.
     */
    private val mHandler: Handler = Handler()
    /**
     * Each run posts itself again at its end, even when the client is missing or closed, so once
     * started it fires every 5000 ms until removeCallbacks cancels it.
     */
    private val webSocketRunnable = object :Runnable{
        override fun run() {
            mWebSocketService?.client?.let { client ->
                if (client.isOpen) {
                    try {
                        val obj = JSONObject()
                        obj.put("from", "")
                        obj.put("to", "")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE)
        }
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // Only a binder of this type yields the service; any other binder leaves the field
            // unchanged.
            if (iBinder is WebSocketService.JWebSocketClientBinder) {
                mWebSocketService = iBinder.service
            }
            Log.d(TAG, "WebSocket服务与Application成功绑定")
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            mWebSocketService = null
            Log.d(TAG, "WebSocket服务与Application成功断开: ")
        }
    }

    fun startWebSocketService(context:Context) {
        val intent = Intent(context, WebSocketService::class.java)
        intent.putExtra(DEVICE_TOKEN, "deviceToken")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        // Removing before posting means repeated start calls still leave only one loop running.
        mHandler.removeCallbacks(webSocketRunnable)
        mHandler.postDelayed(webSocketRunnable, HEART_BEAT_RATE)
    }

    fun stopWebSocketService(context:Context) {
        // The loop is cancelled first, and stopForNotify runs before stopService, while the
        // service reference may still be held.
        mHandler.removeCallbacks(webSocketRunnable)
        context.unbindService(serviceConnection)
        stopForNotify()
        context.stopService(Intent(context, WebSocketService::class.java))
    }

    fun sendMsg(message: String) {
        // The message is dropped silently when no service is bound, it has no client, or the
        // socket is not open.
        mWebSocketService?.client?.let { client ->
            if (client.isOpen) {
                try {
                    mWebSocketService?.sendMsg(message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun stopForNotify() {
        mWebSocketService?.stopForNotify()
    }

    companion object {
        /**
         * SocketHelper is initialized once by the JVM when first accessed, so every caller gets
         * the same controller.
         */
        val instance: JWebSocketControl = SocketHelper.holder

        const val TAG: String = "JWebSocketControl"
        const val HEART_BEAT_RATE: Long = 5000L
        /**
         * This is the Intent extra key under which startWebSocketService passes the token.
         */
        var DEVICE_TOKEN: String = "device_token"
    }

    private object SocketHelper {
        val holder = JWebSocketControl()
    }
}
