/* Stand-in for Toaster (not served by any registry here): only what this app calls, on Android's own Toast. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {

    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Shows the text in a Toast on the main thread; null or empty text shows nothing. */
    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster.init(Application) has not been called");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable showIt = () -> Toast.makeText(application, text,
                text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showIt);
        }
    }
}
