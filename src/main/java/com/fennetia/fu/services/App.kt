/*
 * Android application class that sets up process-wide services at startup and supplies Coil's
 * default image loader. onCreate stores the instance and a new empty activity map in companion
 * fields, then registers ActivityManager for activity lifecycle callbacks and an observer for the
 * process lifecycle. It then configures logging, dialog colours, toasts, preferences, the image
 * viewer and push, in that order. The companion's lateinit fields throw if read before onCreate
 * has run.
 */
package com.fennetia.fu.services

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.util.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.fennetia.fu.services.utils.ActivityManager
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.utils.LogCatStrategy
import com.fennetia.fu.services.utils.SPUtils
import com.github.gzuliyujiang.dialog.DialogColor
import com.github.gzuliyujiang.dialog.DialogConfig
import com.hjq.toast.Toaster
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import net.mikaelzero.coilimageloader.CoilImageLoader
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory

class App : Application(), ImageLoaderFactory {

    override fun onCreate() {
        super.onCreate()
        instance = this
        activitySet = ArrayMap()
        registerActivityLifecycleCallbacks(ActivityManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver())

        Logger.addLogAdapter(object : AndroidLogAdapter(
            PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(1)
                .logStrategy(LogCatStrategy())
                .tag("result")
                .build()
        ) {
            // Returning false for every priority means this adapter prints nothing, including the
            // registrationId line at the end of onCreate.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })

        DialogConfig.setDialogStyle(0)
        DialogConfig.setDialogColor(DialogColor().cancelTextColor(0xFF999999.toInt()).okTextColor(Color.parseColor("#037AFE")))
        Toaster.init(this)
        SPUtils.init(this)

        Mojito.initialize(
            CoilImageLoader.with(this),
            SketchImageLoadFactory()
        )

        JPushInterface.setDebugMode(false)
        // The "== true" comparison turns a null result into false, so collection stays
        // unauthorized until agreement is recorded. The flag is set before JPushInterface.init is
        // called.
        JCollectionAuth.setAuth(this, Constant.hasAgreedToPrivacyPolicy() == true);
        JPushInterface.init(this)
        Logger.e("极光推送registrationId: ${JPushInterface.getRegistrationID(this)}")
    }

    /**
     * Coil calls this to build its singleton loader because the Application implements
     * ImageLoaderFactory. Images fade in, and a failed load shows the app logo.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this).crossfade(true).error(R.mipmap.ic_app_logo).build();
    }

    /**
     * Both callbacks only call super, so this observer adds no behaviour yet.
     */
    private inner class ApplicationLifecycleObserver : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }

    companion object {
        lateinit var instance: App
        /**
         * Replaced with a new empty map on each onCreate, so entries never carry over from an
         * earlier call.
         */
        lateinit var activitySet: ArrayMap<String, Activity>
    }
}
