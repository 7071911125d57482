/*
 * Keeps a Socket.IO-over-WebSocket connection open for the logged-in user as a sticky foreground
 * service, and turns incoming event frames into SocketEventType posts on the default EventBus.
 * onStartCommand creates the client once and starts a heartbeat Runnable on a Handler; every 5 s
 * it reconnects or re-creates the client, and onClose and onError push the next check out to 15 s.
 * Connecting and reconnecting block, so they run on new threads, and the client field is shared by
 * those threads, the handler and bound callers. Bound components reach the service through
 * JWebSocketClientBinder to send frames or close the connection.
 */
package com.fennetia.fu.services.socket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.fennetia.fu.services.R;
import com.fennetia.fu.services.model.UserBean;
import com.fennetia.fu.services.ui.chat.bean.Message;
import com.fennetia.fu.services.ui.chat.bean.SocketEventType;
import com.fennetia.fu.services.ui.main.MainActivity;
import com.fennetia.fu.services.utils.Constant;
import com.fennetia.fu.services.utils.ServerConfig;
import com.google.gson.Gson;

import java.net.URI;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;

public class WebSocketService extends Service {

    private static final String TAG = "ws===============";
    private Notification notification;
    private static final int GRAY_SERVICE_ID = 1001;
    private final String socketUrl = "ws://test.support-chat.example/socket.io/?";
    /**
     * Passed to ServerConfig.socketUrl as the base; the query string is appended after its
     * trailing '?'.
     */
    private final String release_socketUrl = "wss://support-chat.example/socket.io/?";
    public JWebSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    //心跳检测时间
    private static final long HEART_BEAT_RATE = 5000;
    /**
     * Delay before the next heartbeat check after onClose or onError, three times the normal 5000
     * ms interval.
     */
    private static final long CLOSE_RECON_TIME = 15000;

    /**
     * Created on the thread that constructs the service, which is the main thread, so heartbeat
     * checks run on the main looper.
     */
    private Handler mHandler = new Handler();
    private Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {
            // A closed socket, or one neither open nor closed (still connecting or closing),
            // triggers reconnectWs. A null client, e.g. when no login info existed at start,
            // re-runs initSocketClient.
            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                    Log.d(TAG, "心跳包检测WebSocket连接状态：已关闭");
                } else if (client.isOpen()) {
                    Log.d(TAG, "心跳包检测WebSocket连接状态：已连接");
                } else {
                    Log.d(TAG, "心跳包检测WebSocket连接状态：已断开");
                    reconnectWs();
                }
            } else {
                //如果client已为空，重新初始化连接
                initSocketClient();
                Log.d(TAG, "心跳包检测WebSocket连接状态：client已为空，重新初始化连接");
            }
            // Reposts itself after every check, so one chain keeps running until its callbacks are
            // removed; reconnectWs removes pending copies first, so this repost leaves just one.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    public WebSocketService() {
    }

    //灰色保活
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Enters the foreground under the same id 1001 as the outer service, then leaves it,
            // removing its notification, and stops itself.
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    public class AuxiliaryService extends Service {
        public AuxiliaryService() {
        }

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startNotification();
            return super.onStartCommand(intent, flags, startId);
        }

        private void startNotification() {
            // Same steps as GrayInnerService, except that stopSelf is called before
            // stopForeground.
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopSelf();
            stopForeground(true);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance, whose getService returns this service.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //初始化websocket (a later start keeps the client that is already there)
        if (client == null) initSocketClient();
        // Removing first keeps repeated start commands from stacking several heartbeat chains.
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测


        //为了保持应用不被后台杀死
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O the service goes foreground with an empty Notification and also
            // starts GrayInnerService, which uses the same id 1001.
            Intent consoleIntent = new Intent(this, GrayInnerService.class);
            startService(consoleIntent);
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            Intent mainIntent = new Intent(this, MainActivity.class);
            Integer requestCode = 0;
            PendingIntent pendingIntent = null;
            // Both branches build an immutable PendingIntent to MainActivity with request code 0.
            // From Android S it updates an existing intent; before that it fires only once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, requestCode, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(this, requestCode, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
            }
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext())
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_app_logo)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("正在前台运行")
                    .setWhen(System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channel "1" is created at minimum importance with no lights, badge or
                // lock-screen content; creating a channel that already exists does not change its
                // importance.
                String CHANNEL_ONE_ID = "1";
                String CHANNEL_ONE_NAME = "CHANNEL_ONE_NAME";
                NotificationChannel notificationChannel = null;
                notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
                notificationChannel.enableLights(false);
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(CHANNEL_ONE_ID);
            }
            notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            startForeground(GRAY_SERVICE_ID, notification);
        }
        // START_STICKY asks the system to recreate the service after killing it, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    /**
     * 初始化websocket连接
     */
    private void initSocketClient() {
        // With no stored login the method returns and client stays null; the heartbeat then
        // retries this every 5 s.
        UserBean userBean = Constant.Companion.getLoginInfo();
        if (userBean == null) {
            return;
        }
        // For id 7 and tenantId 3 the appended query is
        // clientId=7&tenantId=3&EIO=4&transport=websocket, which asks for Engine.IO protocol 4
        // directly over WebSocket.
        URI uri = URI.create(ServerConfig.socketUrl(release_socketUrl) + "clientId=" + userBean.getId() + "&tenantId=" + userBean.getTenantId() + "&EIO=4&transport=websocket");
        client = new JWebSocketClient(uri) {

            @Override
            public void onMessage(String message) {
                Log.d(TAG, "Service收到的消息：" + message);
                // 只处理以"42"开头的事件消息
                if (!TextUtils.isEmpty(message) && message.startsWith("42")) {
                    // CONNECT_SUCCEED and CONNECT are matched as the frame's event name, so a
                    // payload holding either word is not taken for them. The other tests are
                    // substring matches over the whole frame, payload included.
                    if (message.startsWith("42[\"CONNECT_SUCCEED\"")) {
                        // Posts NEW_SESSION without content, unlike the later NEW_SESSION branch,
                        // which carries the parsed Message.
                        EventBus.getDefault().post(new SocketEventType("NEW_SESSION"));
                    } else {
                        if (message.startsWith("42[\"CONNECT\"")) {
                            SocketEventType socketEventType = new SocketEventType();
                            socketEventType.setEventType("CONNECT");
                            socketEventType.setContent(getChatBeanForSocketMsg(message));
                            EventBus.getDefault().post(socketEventType);
                        } else if (message.contains("NEW_SESSION") && message.contains("[")) {
                            SocketEventType socketEventType = new SocketEventType();
                            socketEventType.setEventType("NEW_SESSION");
                            socketEventType.setContent(getChatBeanForSocketMsg(message));
                            EventBus.getDefault().post(socketEventType);
                        } else if (message.contains("ONLINE_MSG")) {
                            EventBus.getDefault().post(new SocketEventType("ONLINE_MSG"));
                        } else if (message.contains("OFFLINE_MSG")) {
                            EventBus.getDefault().post(new SocketEventType("OFFLINE_MSG"));
                        } else if (message.contains("OFF_MSG")) {
                            EventBus.getDefault().post(new SocketEventType("OFF_MSG"));
                        }

                    }
                }
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.d(TAG, "WebSocket 连接成功");


            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                super.onMessage(bytes);
                Log.d(TAG, "WebSocketService收到的消息,bytes：" + bytes);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.d(TAG, "onClose() 连接断开_reason：" + reason);
                client.close();
                // Moves the next heartbeat check 15 s out, replacing any pending one; that check
                // then finds the socket closed and reconnects.
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable, CLOSE_RECON_TIME);//断开后延迟重新连接
            }

            @Override
            public void onError(Exception ex) {
                Log.d(TAG, "onError() 连接出错：" + ex.getMessage());
                // Uses the same 15 s delay as onClose, so an error also leads to a reconnect on
                // the next check.
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable, CLOSE_RECON_TIME);//如果出错了，就重新连接
            }
        };

        startConnect();
    }

    private Message getChatBeanForSocketMsg(String msg) {
        Message chatBean = null;
        if (TextUtils.isEmpty(msg)) {
            return chatBean;
        }
        // For 42["CONNECT",{"id":5}] the substring from the first '[' is ["CONNECT",{"id":5}], and
        // element 1 comes back as the text {"id":5}, which Gson maps to a Message. A missing
        // element or bad JSON array is logged, and null is returned.
        int strStartIndex = msg.indexOf("[");
        if (strStartIndex < 0) {
            return chatBean;
        }
        String jsonMsg = msg.substring(strStartIndex);
        try {
            JSONArray jsonArray = new JSONArray(jsonMsg);
            String value = jsonArray.getString(1);
            chatBean = new Gson().fromJson(value, Message.class);

        } catch (JSONException e) {
            Log.d(TAG, "处理消息,error:" + e.getCause() + "," + e.getMessage() + "," + e.getLocalizedMessage());
        }
        return chatBean;
    }

    /**
     * 连接websocket
     */
    private void startConnect() {
        // connectBlocking waits for the handshake, so it runs on a new thread instead of the main
        // thread that the service callbacks use.
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 发送消息
     */
    public void sendMsg(String msg) {
        // The frame is "420" followed by msg unchanged, so callers pass only the rest of the
        // Socket.IO frame.
        StringBuffer stringBuffer = new StringBuffer("420");
        stringBuffer.append(msg);

        // With no client the message is dropped without a log. Any exception from send, such as
        // the socket not being open, is logged and swallowed.
        if (null != client) {
            try {
                client.send(stringBuffer.toString());
                Log.d(TAG, "发送消息：" + stringBuffer);
            } catch (Exception e) {
                Log.d(TAG, "发送消息error：" + new Gson().toJson(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除通知栏（或者将service隐藏到后台）
     */
    public void stopForNotify() {
        // Leaves the foreground and removes the notification; the service keeps running and the
        // socket stays open.
        stopForeground(true);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Closes the socket and ends heartbeat checks before the service goes away.
        closeConnect();
        super.onDestroy();
    }

    public void closeConnect() {
        mHandler.removeCallbacks(heartBeatRunnable);
        // Clearing the runnable ends the heartbeat for this instance. The finally block sets
        // client to null even when close throws.
        heartBeatRunnable = null;
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    /**
     * 开启重连
     */
    private void reconnectWs() {
        // Cancels pending checks; when called from the heartbeat, run reposts the next check right
        // after this returns.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "开启重连");
                    // Reuses the same client object and URI, blocking on its own thread until the
                    // new handshake ends.
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    public class JWebSocketClientBinder extends Binder {
        /**
         * Returns the outer service directly, which works for callers in the same process.
         */
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }
}
