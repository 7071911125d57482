/* Stand-in for JPush's JPushUPSManager (not served by any registry here): turns push delivery on and off. */
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {

    public interface Callback {
        void onResult(Result result);
    }

    public static class Result {
        public final String action;
        public final int returnCode;

        Result(String action, int returnCode) {
            this.action = action;
            this.returnCode = returnCode;
        }

        @Override
        public String toString() {
            return "Result{action='" + action + "', returnCode=" + returnCode + "}";
        }
    }

    /** Resumes delivery of notifications to the app. */
    public static void turnOnPush(Context context, Callback callback) {
        set(context, true, "turnOnPush", callback);
    }

    /** Stops delivery: notifications sent while off are dropped. */
    public static void turnOffPush(Context context, Callback callback) {
        set(context, false, "turnOffPush", callback);
    }

    private static void set(Context context, boolean on, String action, Callback callback) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit().putBoolean("push_on", on).apply();
        if (callback != null) callback.onResult(new Result(action, 0));
    }
}
