/*
 * Shows four notification switches seeded from Constant.loginInfo and sends each toggle to
 * MessageSettingsViewModel.changeNotificationSet, with the other two stored statuses passed
 * unchanged. changeSwitch runs that request through launchWithLoadingAndCollect, whose success,
 * failed and error callbacks either commit the new value into loginInfo or flip the switch back.
 * The new chat and new message switches both map to pushStatus, so every outcome keeps them equal.
 * showLoading and dismissLoading manage a single LoadingPop.
 */
package com.fennetia.fu.services.ui.mine

import android.os.Bundle
import androidx.activity.viewModels
import com.fennetia.fu.services.databinding.ActivityMessageSettingsBinding
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.ui.base.BaseBindingActivity
import com.fennetia.fu.services.ui.widgets.LoadingPop
import com.fennetia.fu.services.utils.Constant
import com.fennetia.fu.services.vm.MessageSettingsViewModel

class MessageSettingsActivity : BaseBindingActivity<ActivityMessageSettingsBinding>() {

    private val mViewModel by viewModels<MessageSettingsViewModel>()

    /**
     * Created on the first showLoading call and reused afterwards, so repeated calls never stack
     * popups.
     */
    private var loadingPop: LoadingPop? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Both chat switches read the same pushStatus, so they start equal; a null loginInfo
        // leaves all four unchecked.
        binding.switchNewChat.isChecked = Constant.loginInfo?.pushStatus == 1
        binding.switchNewMessage.isChecked = Constant.loginInfo?.pushStatus == 1
        binding.switchVibrate.isChecked = Constant.loginInfo?.vibrateStatus == 1
        binding.switchNotification.isChecked = Constant.loginInfo?.backNoticeStatus == 1

    }

    override fun initListener() {
        // A switch has already toggled when its click listener runs, so changeSwitch reads the new
        // isChecked value.
        binding.switchNewChat.setOnClickListener {
            changeSwitch(0)
        }
        binding.switchNewMessage.setOnClickListener {
            changeSwitch(1)
        }
        binding.switchVibrate.setOnClickListener {
            changeSwitch(2)
        }
        binding.switchNotification.setOnClickListener {
            changeSwitch(3)
        }
    }

    /**
     * where is 0 for new chat, 1 for new message, 2 for vibrate, and anything else for
     * notification. The arguments go in the order pushStatus, backNoticeStatus, vibrateStatus. For
     * example, turning vibrate on with stored push 1 and back notice 0 sends (1, 0, 1). The !!
     * calls throw if loginInfo is null.
     */
    private fun changeSwitch(where: Int) {
        launchWithLoadingAndCollect(this, {
            when (where) {
                0 -> mViewModel.changeNotificationSet(
                    pushStatus = if (binding.switchNewChat.isChecked) 1 else 0,
                    Constant.loginInfo!!.backNoticeStatus,
                    Constant.loginInfo!!.vibrateStatus
                )
                1 -> mViewModel.changeNotificationSet(
                    pushStatus = if (binding.switchNewMessage.isChecked) 1 else 0,
                    Constant.loginInfo!!.backNoticeStatus,
                    Constant.loginInfo!!.vibrateStatus
                )
                2 -> mViewModel.changeNotificationSet(
                    Constant.loginInfo!!.pushStatus, Constant.loginInfo!!.backNoticeStatus,
                    if (binding.switchVibrate.isChecked) 1 else 0
                )
                else -> mViewModel.changeNotificationSet(
                    Constant.loginInfo!!.pushStatus,
                    if (binding.switchNotification.isChecked) 1 else 0,
                    Constant.loginInfo!!.vibrateStatus
                )
            }
        }) {
            // it is the response; a null response leaves loginInfo and the switches as they are.
            // Only the field tied to where is copied, and the chat twin is made to match the
            // switch that was tapped.
            setOnSuccess {
                val loginInfo = Constant.loginInfo
                if (it != null) {
                    when (where) {
                        0 -> {
                            loginInfo?.pushStatus = it.pushStatus
                            binding.switchNewMessage.isChecked = binding.switchNewChat.isChecked
                        }
                        1 -> {
                            loginInfo?.pushStatus = it.pushStatus
                            binding.switchNewChat.isChecked = binding.switchNewMessage.isChecked
                        }
                        2 -> loginInfo?.vibrateStatus = it.vibrateStatus
                        else -> loginInfo?.backNoticeStatus = it.backNoticeStatus
                    }
                    // The object is written back only when loginInfo was non-null.
                    loginInfo?.let {
                        Constant.loginInfo = loginInfo
                    }
                }
            }
            // A rejected request flips back the switch tied to where; a chat switch's twin is set to
            // match it again. loginInfo is not changed.
            setOnFailed { _, _ ->
                when (where) {
                    0 -> {
                        binding.switchNewChat.isChecked = binding.switchNewChat.isChecked.not()
                        binding.switchNewMessage.isChecked =
                            binding.switchNewChat.isChecked
                    }
                    1 -> {
                        binding.switchNewMessage.isChecked =
                            binding.switchNewMessage.isChecked.not()
                        binding.switchNewChat.isChecked = binding.switchNewMessage.isChecked
                    }
                    2 -> {
                        binding.switchVibrate.isChecked = binding.switchVibrate.isChecked.not()
                    }
                    else -> {
                        binding.switchNotification.isChecked =
                            binding.switchNotification.isChecked.not()
                    }
                }
            }
            // Undoes the toggle exactly as setOnFailed does, so both outcomes leave the switches
            // where they were before the tap; the two blocks must be changed together.
            setOnError {
                when (where) {
                    0 -> {
                        binding.switchNewChat.isChecked = binding.switchNewChat.isChecked.not()
                        binding.switchNewMessage.isChecked =
                            binding.switchNewChat.isChecked
                    }
                    1 -> {
                        binding.switchNewMessage.isChecked =
                            binding.switchNewMessage.isChecked.not()
                        binding.switchNewChat.isChecked = binding.switchNewMessage.isChecked
                    }
                    2 -> {
                        binding.switchVibrate.isChecked = binding.switchVibrate.isChecked.not()
                    }
                    else -> {
                        binding.switchNotification.isChecked =
                            binding.switchNotification.isChecked.not()
                    }
                }
            }
        }
    }

    /**
     * The popup is built once with back-press dismissal off and is shown only if it is not already
     * showing.
     */
    override fun showLoading() {
        if (loadingPop == null)
            loadingPop = LoadingPop(this, canBackPressDismiss = false)
        loadingPop?.run {
            if (isShowing) {
                null
            } else {
                this
            }
        }?.showPopupWindow()
    }

    /**
     * Does nothing when the popup was never created or is already hidden.
     */
    override fun dismissLoading() {
        loadingPop?.run {
            if (isShowing) {
                this
            } else {
                null
            }
        }?.dismiss()
    }
}
