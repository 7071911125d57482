/*
 * Handles JPush callbacks, and most of them only log. When a notification arrives, it posts a
 * "NEW_SESSION" SocketEventType on the default EventBus. When one is opened, it clears the badge
 * and sends the user to LoginActivity if no login is stored. If the extras hold a sessionId and
 * the current screen is neither LoginActivity nor ChatActivity, it opens ChatActivity; otherwise
 * it opens MainActivity. Every screen is started from ActivityManager.currentActivity(), so
 * nothing opens while that is null.
 */
package com.fennetia.fu.services.services

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.fennetia.fu.services.model.JiGuangMessageBean
import com.fennetia.fu.services.ui.chat.ChatActivity
import com.fennetia.fu.services.ui.chat.bean.SocketEventType
import com.fennetia.fu.services.ui.main.LoginActivity
import com.fennetia.fu.services.ui.main.MainActivity
import com.fennetia.fu.services.utils.ActivityManager
import com.fennetia.fu.services.utils.Constant
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus

class JiGuangMessageService : JPushMessageService() {

    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)
        Logger.e("推送连接结果: $connected")
    }

    override fun onMessage(context: Context?, message: CustomMessage?) {
        super.onMessage(context, message)
        Logger.e("接收到的推送消息: $message")
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        // Posted on every arrival, whatever the payload, so subscribers learn of new sessions
        // before the user taps anything.
        EventBus.getDefault().post(SocketEventType("NEW_SESSION"))
        Logger.e("推送消息到达: $message")
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        Logger.e("点击推送消息: $message")
        // The badge is reset first, so even the login redirect below leaves it at zero.
        JPushInterface.setBadgeNumber(context, 0)
        // With no stored login, extras are ignored and only the login screen is opened.
        if (Constant.loginInfo == null) {
            ActivityManager.currentActivity()?.startActivity(
                Intent(
                    ActivityManager.currentActivity(),
                    LoginActivity::class.java
                )
            )
            return
        }
        if (message != null && !TextUtils.isEmpty(message.notificationExtras)) {
            // Extras are parsed only from other screens; from LoginActivity or ChatActivity this
            // branch is skipped and the MainActivity launch at the end runs instead.
            if (ActivityManager.currentActivity() != null && ActivityManager.currentActivity() !is LoginActivity && ActivityManager.currentActivity() !is ChatActivity) {
                val jiGuangMessageBean =
                    Gson().fromJson(message.notificationExtras, JiGuangMessageBean::class.java)
                // A missing or empty sessionId opens the main screen instead of a chat.
                if (TextUtils.isEmpty(jiGuangMessageBean.sessionId)) {
                    ActivityManager.currentActivity()?.startActivity(
                        Intent(
                            ActivityManager.currentActivity(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    val intent = Intent(
                        ActivityManager.currentActivity(),
                        ChatActivity::class.java
                    )
                    // Only the session id comes from the push; the visitor id and IP location are
                    // passed empty, and CONVERSATION is set to true.
                    intent.putExtra("SESSION_ID", jiGuangMessageBean.sessionId)
                    intent.putExtra("VISITOR_ID", "")
                    intent.putExtra("IP_LOCATION", "")
                    intent.putExtra("CONVERSATION", true)
                    ActivityManager.currentActivity()?.startActivity(intent)
                }
                // Returning here keeps the fallback below from also starting MainActivity.
                return
            }
        }
        // Reached when the message is null, its extras are empty, or the current screen is null,
        // LoginActivity or ChatActivity.
        ActivityManager.currentActivity()?.startActivity(
            Intent(
                ActivityManager.currentActivity(),
                MainActivity::class.java
            )
        )
    }

    override fun onNotifyMessageUnShow(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageUnShow(context, message)
        Logger.e("推送消息未在前台展示: $message")
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, message)
        Logger.e("清除推送通知: $message")
        // Dismissing a notification also zeroes the badge.
        JPushInterface.setBadgeNumber(context, 0)
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        Logger.e("推送动作点击: $intent")
        // Tapping a notification action also zeroes the badge, as opening or dismissing one does.
        JPushInterface.setBadgeNumber(context, 0)
    }

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
        Logger.e("推送别名设置成功: $message")
    }
}
