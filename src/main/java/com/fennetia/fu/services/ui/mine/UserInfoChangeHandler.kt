/*
 * Applies a successful single-field profile edit to the shared login info by copying only the
 * field that changeType names from the returned user, then refreshes the activity.
 */
package com.fennetia.fu.services.ui.mine

import com.fennetia.fu.services.model.UserBean
import com.fennetia.fu.services.utils.Constant

internal class UserInfoChangeHandler(private val activity: UserInfoActivity) : (UserBean?) -> Unit {
    override fun invoke(userBean: UserBean?) {
        // A null response changes nothing and skips the refresh.
        userBean?.let { bean ->
            // changeType selects which profile field was edited
            Constant.loginInfo.apply {
                // For a value outside 0 to 5, no field is copied, but the info is still stored
                // back and the view is refreshed.
                when (activity.changeType) {
                    0 -> this?.nickName = bean.nickName
                    1 -> this?.outNickName = bean.outNickName
                    2 -> this?.phone = bean.phone
                    3 -> this?.mail = bean.mail
                    4 -> this?.qq = bean.qq
                    5 -> this?.wechat = bean.wechat
                }
            }.let { Constant.loginInfo = it }
            activity.updateUserInfo()
        }
    }
}
