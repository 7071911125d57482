/* Stand-in for JPush's JPushInterface (not served by any registry here): only what this app calls. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

import cn.jpush.android.service.JPushMessageService;

public class JPushInterface {
    private static boolean debug;
    private static boolean initialized;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        initialized = true;
        if (debug) Log.d("JPush", "init, registrationId=" + getRegistrationID(context));
    }

    /** A stable id made once per install; empty before init or without consent. */
    public static String getRegistrationID(Context context) {
        if (!ready(context)) return "";
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** Remembers the alias and reports the result to the app's JPushMessageService, as the SDK does. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushMessage result = new JPushMessage();
        result.sequence = sequence;
        result.alias = alias;
        if (ready(context)) {
            prefs(context).edit().putString("alias", alias).apply();
        } else {
            result.errorCode = -1; // not initialised or no consent
        }
        JPushMessageService service = PushDelivery.service(context);
        if (service != null) service.onAliasOperatorResult(context.getApplicationContext(), result);
    }

    /** The badge count carried by the next posted notification (each arrival adds one). */
    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt("badge", Math.max(0, number)).apply();
    }

    static boolean ready(Context context) {
        return initialized && prefs(context).getBoolean("auth", false);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }
}
