/*
 * Part of the JPush stand-in (no such class in the real SDK): the hook a test or the replacement server uses to
 * deliver to the app the way the SDK would, through the app's JPushMessageService and a real system notification.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.service.JPushMessageService;

public final class PushDelivery {
    private static final String CHANNEL = "jpush_standin";
    private static final String ACTION_OPEN = "cn.jpush.android.standin.OPEN";
    private static final String ACTION_DISMISS = "cn.jpush.android.standin.DISMISS";
    private static final Map<Integer, NotificationMessage> posted = new HashMap<>();
    private static JPushMessageService service;
    private static BroadcastReceiver receiver;
    private static int nextId = 1;

    private PushDelivery() {
    }

    /**
     * Posts the notification and calls onNotifyMessageArrived (or onNotifyMessageUnShow when the app's notifications
     * are disabled). Returns false, delivering nothing, if push is off, init was never called or there is no consent.
     */
    public static synchronized boolean deliverNotification(Context context, NotificationMessage message) {
        JPushMessageService target = target(context);
        if (target == null) return false;
        Context app = context.getApplicationContext();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!nm.areNotificationsEnabled()) {
            target.onNotifyMessageUnShow(app, message);
            return true;
        }
        if (message.notificationId == 0) message.notificationId = nextId++;
        int badge = JPushInterface.prefs(app).getInt("badge", 0) + 1;
        JPushInterface.prefs(app).edit().putInt("badge", badge).apply();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(app, CHANNEL);
        } else {
            builder = new Notification.Builder(app);
        }
        int icon = app.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setNumber(badge)
                .setAutoCancel(true)
                .setContentIntent(tapIntent(app, ACTION_OPEN, message.notificationId))
                .setDeleteIntent(tapIntent(app, ACTION_DISMISS, message.notificationId));
        posted.put(message.notificationId, message);
        nm.notify(message.notificationId, builder.build());
        target.onNotifyMessageArrived(app, message);
        return true;
    }

    /** The user opened the notification: removes it and calls onNotifyMessageOpened. Same conditions as delivery. */
    public static synchronized boolean openNotification(Context context, NotificationMessage message) {
        JPushMessageService target = target(context);
        if (target == null) return false;
        Context app = context.getApplicationContext();
        if (message.notificationId != 0) {
            posted.remove(message.notificationId);
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(message.notificationId);
        }
        target.onNotifyMessageOpened(app, message);
        return true;
    }

    /** Delivers an in-app custom message to onMessage. Same conditions as delivery. */
    public static synchronized boolean deliverMessage(Context context, CustomMessage message) {
        JPushMessageService target = target(context);
        if (target == null) return false;
        target.onMessage(context.getApplicationContext(), message);
        return true;
    }

    /** A broadcast back into this process when the posted notification is tapped or swiped away. */
    private static PendingIntent tapIntent(Context app, String action, int id) {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NotificationMessage message;
                    synchronized (PushDelivery.class) {
                        message = posted.remove(intent.getIntExtra("id", 0));
                    }
                    if (message == null) return;
                    if (ACTION_OPEN.equals(intent.getAction())) {
                        openNotification(context, message);
                    } else {
                        JPushMessageService target = target(context);
                        if (target != null) target.onNotifyMessageDismiss(context.getApplicationContext(), message);
                    }
                }
            };
            IntentFilter filter = new IntentFilter(ACTION_OPEN);
            filter.addAction(ACTION_DISMISS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(receiver, filter);
            }
        }
        Intent intent = new Intent(action).setPackage(app.getPackageName()).putExtra("id", id);
        return PendingIntent.getBroadcast(app, id * 2 + (ACTION_OPEN.equals(action) ? 0 : 1), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static JPushMessageService target(Context context) {
        if (!JPushInterface.ready(context) || !JPushInterface.prefs(context).getBoolean("push_on", true)) return null;
        return service(context);
    }

    /** The app's JPushMessageService subclass, found by the manifest action the SDK looks for. */
    static synchronized JPushMessageService service(Context context) {
        if (service != null) return service;
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVER_MESSAGE").setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(intent, 0);
        if (found == null || found.isEmpty()) return null;
        String name = found.get(0).serviceInfo.name;
        if (name.startsWith(".")) name = context.getPackageName() + name;
        try {
            service = (JPushMessageService) context.getClassLoader().loadClass(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w("JPush", "cannot create message service " + name, e);
        }
        return service;
    }
}
