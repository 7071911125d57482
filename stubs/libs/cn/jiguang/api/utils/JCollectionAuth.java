/* Stand-in for JCore's JCollectionAuth (JPush SDK, not served by any registry here): only what this app calls. */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    /** Remembers the user's consent; the push stand-in makes no id and delivers nothing until it is true. */
    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }
}
